/*
 * Base for payment requests sent as form fields. The constructor puts templateId and pfmCategory
 * first, and subclasses append the form after them. verifyCode reads templateName,
 * verificationCode and commissionType back from the parameters and logs an analytics event through
 * verifyEventCode. parse wraps the answer in a CompletedOperation together with the template name
 * and id.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.CompletedOperation;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/**
 * A payment posted as form fields (templateId, pfmCategory, then the form): its answer is the
 * completed operation under "op_inf".
 */
public abstract class PayRequest extends Request {

	public PayRequest(String url, NetworkConnection.Method method, String templateId, String categoryId) {
		super(url, method);
		// Null ids are still appended, with null values. getParameterValue skips null values, so
		// these ids read back as null.
		appendParameter("templateId", templateId);
		appendParameter("pfmCategory", categoryId);
	}

	protected PayRequest(Parcel in) {
		super(in);
	}

	/**
	 * Logs how a payment ended: code 0 is a commission quote (commissionType set), a saved
	 * template (onlySave) or a payment, confirmed by a code or not, with its template saved when
	 * named; any other code is a refused payment.
	 */
	public static void verifyEventCode(int code, boolean onlySave, String templateName, String verificationCode, String commissionType) {
		// The order of the checks matters: a non-zero code wins, then commissionType, then
		// onlySave. Example: code 0, no commission type, onlySave false, verificationCode "1234"
		// and templateName "Rent" log payment_done_confirmed and then template_saved_with_payment.
		if (code != 0) {
			Analytics.logEventWithInfo("payment_refused", String.valueOf(code));
		} else if (commissionType != null) {
			Analytics.logEventWithInfo("payment_commission_received", commissionType);
		} else if (onlySave) {
			Analytics.logEventWithInfo("template_saved", templateName);
		} else {
			Analytics.logEvent(verificationCode != null ? "payment_done_confirmed" : "payment_done");
			if (templateName != null)
				Analytics.logEventWithInfo("template_saved_with_payment", templateName);
		}
	}

	@Override
	public void verifyCode(int code) {
		// onlySave is always false here, so a zero code with no commission type is always logged
		// as a payment.
		verifyEventCode(code, false, getParameterValue("templateName"), getParameterValue("verificationCode"),
				getParameterValue("commissionType"));
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		Bundle bundle = new Bundle();
		// A null answer object becomes an empty one, so the Bundle always holds a
		// CompletedOperation.
		bundle.putParcelable("op_inf", new CompletedOperation(json == null ? new JSONObject() : json, false, false,
				getParameterValue("templateName"), getParameterValue("templateId")));
		return bundle;
	}
}
