/*
 * Turns the server's answer to a payment or transfer into plain fields and passes them between
 * screens as a Parcelable. The JSON constructor also takes the caller's template flags, and a
 * template name and id that are used only when the answer lacks its own. The parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The server's answer to a payment or transfer: the operation, its sums and the paying account's
 * balance after it, plus what became of the template (saved only, changed only, or by name). Read
 * from the JSON answer, or by Gson from a Retrofit answer (the field names are the JSON names).
 */
public class CompletedOperation implements Parcelable {
	private long id;
	private String status;
	private String date;
	private String text;
	private String detail;
	private double amount;
	private double commission;
	private double total;
	private String currency;
	private String fromAccount;
	private Double balance;
	private String category;
	private String recipient;
	private String templateId;
	private String templateName;
	private boolean onlySaveTemplate;
	private boolean onlyChangeTemplateParam;

	/**
	 * Fields keep their defaults here: zeros, false, and null for the texts and the balance.
	 */
	public CompletedOperation() {
	}

	public CompletedOperation(JSONObject json, boolean onlySaveTemplate, boolean onlyChangeTemplateParam, String templateName, String templateId) {
		// A null answer is read as empty, so the result still carries the caller's template
		// values.
		if (json == null) json = new JSONObject();
		id = json.optLong("id");
		status = opt(json, "status");
		date = opt(json, "date");
		text = opt(json, "text");
		detail = opt(json, "detail");
		amount = json.optDouble("amount", 0);
		commission = json.optDouble("commission", 0);
		// Without a total in the answer, it is amount plus commission, so 1000 with 30 gives 1030.
		total = json.optDouble("total", amount + commission);
		currency = opt(json, "currency");
		fromAccount = opt(json, "fromAccount");
		// balance stays null when the key is absent, so callers can tell a missing balance from a
		// zero one.
		balance = json.has("balance") ? json.optDouble("balance") : null;
		category = opt(json, "category");
		recipient = opt(json, "recipient");
		String savedId = opt(json, "templateId");
		// The template id and name from the answer take precedence; the caller's values are only
		// the fallback.
		this.templateId = savedId != null ? savedId : templateId;
		String savedName = opt(json, "templateName");
		this.templateName = savedName != null ? savedName : templateName;
		this.onlySaveTemplate = onlySaveTemplate;
		this.onlyChangeTemplateParam = onlyChangeTemplateParam;
	}

	private static String opt(JSONObject json, String name) {
		// Missing keys and JSON null both give null.
		return json.isNull(name) ? null : json.optString(name, null);
	}

	public long getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}

	public String getText() {
		return text;
	}

	public String getDetail() {
		return detail;
	}

	public double getAmount() {
		return amount;
	}

	public double getCommission() {
		return commission;
	}

	public double getTotal() {
		return total;
	}

	public String getCurrency() {
		return currency;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	/** The paying account's balance after the operation, when the server tells it. */
	public Double getBalance() {
		return balance;
	}

	public String getCategory() {
		return category;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getTemplateId() {
		return templateId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public boolean isOnlySaveTemplate() {
		return onlySaveTemplate;
	}

	public boolean isOnlyChangeTemplateParam() {
		return onlyChangeTemplateParam;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(status);
		dest.writeString(date);
		dest.writeString(text);
		dest.writeString(detail);
		dest.writeDouble(amount);
		dest.writeDouble(commission);
		dest.writeDouble(total);
		dest.writeString(currency);
		dest.writeString(fromAccount);
		// writeValue carries the nullable boxed balance, which writeDouble cannot; the parcel
		// constructor reads it back with readValue.
		dest.writeValue(balance);
		dest.writeString(category);
		dest.writeString(recipient);
		dest.writeString(templateId);
		dest.writeString(templateName);
		// Booleans travel as 1 or 0 and read back true only for 1.
		dest.writeInt(onlySaveTemplate ? 1 : 0);
		dest.writeInt(onlyChangeTemplateParam ? 1 : 0);
	}

	/**
	 * Must read in writeToParcel's order; a mismatch shifts every later field.
	 */
	protected CompletedOperation(Parcel in) {
		id = in.readLong();
		status = in.readString();
		date = in.readString();
		text = in.readString();
		detail = in.readString();
		amount = in.readDouble();
		commission = in.readDouble();
		total = in.readDouble();
		currency = in.readString();
		fromAccount = in.readString();
		balance = (Double) in.readValue(Double.class.getClassLoader());
		category = in.readString();
		recipient = in.readString();
		templateId = in.readString();
		templateName = in.readString();
		onlySaveTemplate = in.readInt() == 1;
		onlyChangeTemplateParam = in.readInt() == 1;
	}

	public static final Creator<CompletedOperation> CREATOR = new Creator<CompletedOperation>() {
		public CompletedOperation createFromParcel(Parcel in) {
			return new CompletedOperation(in);
		}

		public CompletedOperation[] newArray(int size) {
			return new CompletedOperation[size];
		}
	};
}
