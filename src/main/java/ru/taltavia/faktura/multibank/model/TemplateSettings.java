/*
 * Reads a template's optional autoPay object from JSON into an AutoPay, with active defaulting to
 * false and periodEnd to empty; without that object getAutoPay returns null.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONObject;

/** What a template does on its own: its automatic payment, if set. */
public class TemplateSettings {
	private final AutoPay autoPay;

	public TemplateSettings(JSONObject json) {
		JSONObject a = json.optJSONObject("autoPay");
		autoPay = a == null ? null : new AutoPay(a.optBoolean("active"), a.optString("periodEnd", ""));
	}

	public AutoPay getAutoPay() {
		return autoPay;
	}
}
