/*
 * Asks json/formParams for the parameters of a payment form and returns them as a FormParams
 * object. The public constructor always sends the order form type, operation id, template id,
 * source account and selected bank id. The static factories reuse it and append what each entry
 * point needs: UnionPay, a found service, a subscription charge, self-employed tax or an SBP push.
 * parse turns the checked answer into FormParams under "saved_bundle_data".
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.datamanager.BanksHelper;
import ru.taltavia.faktura.multibank.model.ContextType;
import ru.taltavia.faktura.multibank.model.FormParams;
import ru.taltavia.faktura.multibank.model.Order;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/**
 * The request for receiving formParam object
 */

public class FormParamsRequest extends Request {
	private final static String URL = "json/formParams";

	public FormParamsRequest(Order.Type orderFormType, long pfmOperationId, String templateId, ContextType contextType, String from) {
		super(URL, NetworkConnection.Method.POST);
		// A null type is sent as a null value, and an operation id of 0 is sent as null rather
		// than "0".
		appendParameter("orderFormType", orderFormType != null ? orderFormType.name() : null);
		appendParameter("pfmOperationId", pfmOperationId != 0 ? String.valueOf(pfmOperationId) : null);
		appendParameter("templateId", templateId);
		// contextType is left out entirely when null, unlike the other values, which are appended
		// even when null.
		if (contextType != null)
			appendParameter("contextType", contextType.name());
		appendParameter("from", from);
		appendParameter("bankId", BanksHelper.getSelectedBankId());
	}

	public static FormParamsRequest fromUnionPay(Order.Type orderFormType) {
		FormParamsRequest request = new FormParamsRequest(orderFormType, 0, null, null, null);
		request.appendParameter("isChinaTrue", true);
		return request;
	}

	public static FormParamsRequest fromService(long pfmOperationId, String templateId, String orderFormType,
												String serviceId, String fromAccount, Integer elsFormId, String additionalInfo, String advancedFormType) {
		// Passes a null enum so the caller's orderFormType string, appended next, is used instead.
		FormParamsRequest request = new FormParamsRequest(null, pfmOperationId, templateId, null, fromAccount);
		request.appendParameter("orderFormType", orderFormType);
		// Logged before appending, so the service id reaches analytics even if a later step
		// throws.
		Analytics.logEventWithInfo("serviceId_FormParamsRequest", serviceId);
		request.appendParameter("serviceId", serviceId);
		// elsFormId must not be null; intValue() on null throws NullPointerException.
		request.appendParameter("elsFormId", elsFormId.intValue());
		request.appendParameter("additionalInfo", additionalInfo);
		request.appendParameter("advancedFormType", advancedFormType);
		return request;
	}

	public static FormParamsRequest fromSubscription(String subscriptionChargeUin, long subscriptionId, String fromAccount) {
		FormParamsRequest request = new FormParamsRequest(null, 0, null, null, fromAccount);
		// Order type is fixed to SUBSCRIPTION_PAYMENT regardless of caller.
		request.appendParameter("orderFormType", Order.Type.SUBSCRIPTION_PAYMENT.name());
		request.appendParameter("subscriptionChargeUin", subscriptionChargeUin);
		request.appendParameter("subscriptionId", subscriptionId);
		return request;
	}

	public static FormParamsRequest fromSelfEmployed(Order.Type orderFormType, String additionalInfo) {
		FormParamsRequest request = new FormParamsRequest(orderFormType, 0, null, null, null);
		request.appendParameter("additionalInfo", additionalInfo);
		// Marks the form as the professional-tax variant.
		request.appendParameter("advancedFormType", "professionalTax");
		return request;
	}

	public static FormParamsRequest fromMe2MePush(Order.Type orderFormType, String sbpRequestId) {
		FormParamsRequest request = new FormParamsRequest(orderFormType, 0, null, null, null);
		request.appendParameter("sbpRequestId", sbpRequestId);
		return request;
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		// FormParams.parse receives whatever processErrors returns for a successful answer.
		JSONObject json = ErrorHandler.processErrors(requestResult);
		FormParams formParams = FormParams.parse(json);
		Bundle bundle = new Bundle();
		bundle.putParcelable("saved_bundle_data", formParams);
		return bundle;
	}

	public static final Creator<FormParamsRequest> CREATOR = new Creator<FormParamsRequest>() {
		public FormParamsRequest createFromParcel(Parcel in) {
			return new FormParamsRequest(in);
		}

		public FormParamsRequest[] newArray(int size) {
			return new FormParamsRequest[size];
		}
	};

	/**
	 * No extra fields, so only base state is restored.
	 */
	private FormParamsRequest(Parcel in) {
		super(in);
	}
}
