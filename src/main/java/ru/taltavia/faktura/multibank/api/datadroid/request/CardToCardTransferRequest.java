/*
 * Card-to-card transfer request posted as a JSON body to json/cardToCardTransfer. The "params"
 * string is split into top-level properties and also sent raw. Later setParams and
 * setCommissionType calls add template and commission flags to the same body. parse returns either
 * a commission quote or a completed operation, depending on whether a commission type is set.
 * verifyCode is skipped when only template parameters are being changed.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.CommissionInfo;
import ru.taltavia.faktura.multibank.model.CompletedOperation;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class CardToCardTransferRequest extends JsonRequest implements IPayRequest {
	private final static String OWN_BANK_URL = "json/cardToCardTransfer";

	public CardToCardTransferRequest(String from, String amount, String merchant,
									 String params, String rnd, String payeeSurnameValue,
									 String templateId, String pfmCategory, ArrayList<String> crossServices,
									 boolean needGroup, String groupPayId, String groupPayOrderId, boolean needClearGroup) {
		super(OWN_BANK_URL, NetworkConnection.Method.POST);
		requestObject = new JsonObject();
		// Split parameters are written first so the fixed fields below replace any same-named
		// keys; params containing "amount" is overwritten by the amount argument.
		if (params != null) {
			Map<String, String> parameters = getParametersFromString(params);
			for (String s : parameters.keySet())
				requestObject.addProperty(s, parameters.get(s));
		}
		requestObject.addProperty("from", from);
		requestObject.addProperty("amount", amount);
		requestObject.addProperty("merchant", merchant);
		requestObject.addProperty("params", params);
		requestObject.addProperty("rnd", rnd);
		requestObject.addProperty("payeeSurname", payeeSurnameValue);
		requestObject.addProperty("templateId", templateId);
		requestObject.addProperty("pfmCategory", pfmCategory);
		requestObject.add("crossServices", gson.toJsonTree(crossServices, ArrayList.class));
		requestObject.addProperty("groupPay", needGroup);
		requestObject.addProperty("groupPayId", groupPayId);
		requestObject.addProperty("groupPayOrderId", groupPayOrderId);
		requestObject.addProperty("groupPayClear", needClearGroup);
	}

	@Override
	public void setParams(String templateName, boolean saveTemplate, boolean changeTemplate, boolean hideCommission) {
		// Gson's JsonObject replaces existing keys, so a second call overwrites the first call's
		// values.
		requestObject.addProperty("templateName", templateName);
		requestObject.addProperty("onlySaveTemplate", saveTemplate);
		requestObject.addProperty("onlyChangeTemplateParam", changeTemplate);
		requestObject.addProperty("hideCommission", hideCommission);
	}

	@Override
	public void setCommissionType(String commissionType) {
		requestObject.addProperty("commissionType", commissionType);
	}

	@Override
	public void verifyCode(int code) {
		JsonElement changeTemplate = requestObject.get("onlyChangeTemplateParam");
		// A missing flag reads as false; returns when only changing template parameters or when
		// the URL is not the own-bank transfer.
		if ((changeTemplate == null ? false : changeTemplate.getAsBoolean()) || !getUrl().contains(OWN_BANK_URL))
			return;
		JsonElement saveTemplate = requestObject.get("onlySaveTemplate");
		// Delegates to PayRequest's shared check, passing the save-template flag and the template
		// name, verification code and commission type.
		PayRequest.verifyEventCode(code, saveTemplate == null ? false : saveTemplate.getAsBoolean(),
				getParameterValue("templateName"), getParameterValue("verificationCode"), getParameterValue("commissionType"));
	}

	@Override
	public Bundle parse(String responseString) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(responseString, this, true);
		Bundle bundle = new Bundle();
		// Any other URL returns an empty bundle.
		if (getUrl().contains(OWN_BANK_URL)) {
			// No commission type means a real transfer whose result is a CompletedOperation; with
			// one set, the answer is a commission quote.
			if (getParameterValue("commissionType") == null) {
				JsonElement saveTemplate = requestObject.get("onlySaveTemplate");
				JsonElement changeTemplate = requestObject.get("onlyChangeTemplateParam");
				CompletedOperation completedOperation = new CompletedOperation(json,
						saveTemplate == null ? false : saveTemplate.getAsBoolean(),
						changeTemplate == null ? false : changeTemplate.getAsBoolean(),
						getParameterValue("templateName"),
						getParameterValue("templateId"));
				bundle.putParcelable("op_inf", completedOperation);
			} else {
				// Stored as a string under "saved_bundle_data", not as a parcelable.
				bundle.putString("saved_bundle_data", new CommissionInfo(json).toString());
			}
		}
		return bundle;
	}

	public static final Parcelable.Creator<CardToCardTransferRequest> CREATOR = new Parcelable.Creator<CardToCardTransferRequest>() {
		public CardToCardTransferRequest createFromParcel(Parcel in) {
			return new CardToCardTransferRequest(in);
		}

		public CardToCardTransferRequest[] newArray(int size) {
			return new CardToCardTransferRequest[size];
		}
	};

	/**
	 * Only base state is parcelled; the JSON body is restored by the superclass.
	 */
	private CardToCardTransferRequest(Parcel in) {
		super(in);
	}
}
