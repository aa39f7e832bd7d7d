/*
 * Holds a bank's identity and optional settings, built either from explicit values or from the
 * log-in JSON. Only the JSON constructor sets phone; the other constructor leaves it null.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONObject;

/** A bank the app works with: id, name, BIC and, for the client's bank, its settings. */
public class BankInfo {
	private final String id;
	private final String name;
	private final String bic;
	private final BankSettings settings;
	private String phone;

	public BankInfo(String id, String name, String bic, BankSettings settings) {
		this.id = id;
		this.name = name;
		this.bic = bic;
		this.settings = settings;
	}

	/** The bank as the log-in answer gives it: id, name, bic, settings. */
	public BankInfo(JSONObject json) {
		// Missing keys give null strings, and settings is always built, empty when the JSON has no
		// settings object.
		this(json.optString("id", null), json.optString("name", null), json.optString("bic", null),
				new BankSettings(json));
		phone = json.optString("phone", null);
	}

	public String getPhone() {
		return phone;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getBic() {
		return bic;
	}

	public BankSettings getSettings() {
		return settings;
	}

	@Override
	public String toString() {
		// String conversion shows only the name, which is null when the bank has none.
		return name;
	}
}
