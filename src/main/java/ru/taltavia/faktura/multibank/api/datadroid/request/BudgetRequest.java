/*
 * Form-driven budget payment request serving two endpoints: the pay call and the form change event
 * that returns updated form parameters. Each factory method picks the URL, and verifyCode and
 * parse then branch on which URL the request has. The shared constructor adds the selected bank
 * id, the group-pay fields and every form field. A change-event error with code 6 is turned into a
 * FormParams bundle under the same key as a normal change-event answer, so callers read both the
 * same way.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.datamanager.BanksHelper;
import ru.taltavia.faktura.multibank.model.FormParams;
import ru.taltavia.faktura.multibank.model.forms.FieldToServer;
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.multibank.ui.fragment.BudgetFragment;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class BudgetRequest extends PayRequest implements ErrorHandler.VerifyErrorListener {

	private static final String PAY_URL = "json/payBudget";
	public static final String CHANGE_EVENT_URL = "json/formParamsBudgetPayFormChangeEvent";

	/**
	 * Private so instances come only from the factories or the parcel creator, which decide the
	 * endpoint.
	 */
	private BudgetRequest(String endUrl, FormLayout form, String templateId, String categoryId,
						  boolean needGroup, String groupPayId, String groupPayOrderId, boolean needClearGroup) {
		super(endUrl, NetworkConnection.Method.POST, templateId, categoryId);
		appendParameter("bankId", BanksHelper.getSelectedBankId());
		appendParameter("groupPay", needGroup);
		appendParameter("groupPayId", groupPayId);
		appendParameter("groupPayOrderId", groupPayOrderId);
		appendParameter("groupPayClear", needClearGroup);
		for (FieldToServer f : form.getFields())
			appendParameter(f.getReqKey(), f.getValue());
	}

	public static BudgetRequest pay(FormLayout form, String templateId, String categoryId,
									BudgetFragment.TYPE_PAYMENT paymentType, String ks, boolean needGroup, String groupPayId, String groupPayOrderId, boolean needClearGroup) {
		BudgetRequest budgetRequest = new BudgetRequest(PAY_URL, form, templateId, categoryId, needGroup, groupPayId, groupPayOrderId, needClearGroup);
		// paymentType must not be null, since switching on a null enum throws
		// NullPointerException; values other than CUSTOMS and BUDGET add no "type".
		switch (paymentType){
			case CUSTOMS:
				budgetRequest.appendParameter("type", "CUSTOMS");
				break;
			case BUDGET:
				budgetRequest.appendParameter("type", "BUDGET");
				break;
		}
		// "ks" is left out entirely when null.
		if (ks != null)
			budgetRequest.appendParameter("ks", ks);
		return budgetRequest;
	}

	public static BudgetRequest onChangeEvent(FormLayout form, String lastParamName,
											  BudgetFragment.TYPE_PAYMENT paymentTypes) {
		// Change events carry no template, category or group-pay data; the group flags are sent as
		// false.
		BudgetRequest budgetRequest = new BudgetRequest(CHANGE_EVENT_URL, form, null, null, false,null,null,false);
		budgetRequest.appendParameter("lastParamName", lastParamName);
		switch (paymentTypes){
			case CUSTOMS:
				budgetRequest.appendParameter("type", "CUSTOMS");
				break;
			case BUDGET:
				budgetRequest.appendParameter("type", "BUDGET");
				break;
		}
		return budgetRequest;
	}

	@Override
	public void verifyCode(int code) {
		// Verification codes apply only to the pay call; change-event requests skip them.
		if (getUrl().contains(PAY_URL))
			super.verifyCode(code);
	}

	@Override
	public Bundle verifyError(int errorCode, JSONObject requestData) {
		// Only error code 6 yields a bundle, built from the error's data; any other code returns
		// null.
		if (errorCode == 6) {
			Bundle bundle = new Bundle();
			bundle.putParcelable(CHANGE_EVENT_URL, FormParams.parse(requestData));
			return bundle;
		} else
			return null;
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		if (getUrl().contains(CHANGE_EVENT_URL)) {
			// Passes this as the verify-error listener so verifyError can turn code 6 into form
			// params instead of a plain error.
			JSONObject answer = ErrorHandler.processErrors(requestResult, this, true);
			FormParams formParams = FormParams.parse(answer);
			Bundle bundle = new Bundle();
			bundle.putParcelable(CHANGE_EVENT_URL, formParams);
			return bundle;
		} else {
			return super.parse(requestResult);
		}
	}

	public static final Creator<BudgetRequest> CREATOR = new Creator<BudgetRequest>() {
		public BudgetRequest createFromParcel(Parcel in) {
			return new BudgetRequest(in);
		}

		public BudgetRequest[] newArray(int size) {
			return new BudgetRequest[size];
		}
	};

	/**
	 * No extra fields, so only the base state is restored.
	 */
	protected BudgetRequest(Parcel in) {
		super(in);
	}
}
