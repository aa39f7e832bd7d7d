/*
 * Posts the card's product id, the phone that receives SMS and the chosen plan code; parsing is
 * left to Request.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Puts the card's SMS informing on the plan (the plan without SMS turns it off). */
public class ChangeSmsRatePlanRequest extends Request {
	public static final String URL = "json/changeSmsRatePlan";

	public ChangeSmsRatePlanRequest(String productId, String phoneNumber, String ratePlanCode) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("productId", productId);
		// Sent as "phone" and "code", not under the Java parameter names.
		appendParameter("phone", phoneNumber);
		appendParameter("code", ratePlanCode);
	}
}
