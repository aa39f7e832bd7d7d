/*
 * Reads one found service from its JSON on demand and carries a selection flag from PaymentItem.
 * getId is the instance id, getAccount is the account number, and the order sum falls back to the
 * debt. The flag is not in the JSON, so the parcel holds the JSON text followed by the flag as 1
 * or 0, read back in that order.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/** A service found at an address: the provider, the client's account number there, the debt. */
public class FoundService extends PaymentItem {
	private final JSONObject json;

	public FoundService(JSONObject json) {
		this.json = json;
	}

	private String str(String name) {
		// Null for a missing key or JSON null.
		return json.isNull(name) ? null : json.optString(name, null);
	}

	@Override
	public String getId() {
		return getInstanceId();
	}

	public String getServiceId() {
		return str("serviceId");
	}

	public String getInstanceId() {
		return str("instanceId");
	}

	public String getAccNumber() {
		return str("accNumber");
	}

	public String getAccount() {
		return getAccNumber();
	}

	public String getName() {
		return str("name");
	}

	public String getProviderName() {
		return str("provider");
	}

	public Double getDebtSum() {
		// Null only when the key is missing.
		return json.has("debtSum") ? json.optDouble("debtSum") : null;
	}

	public Double getOrderSum() {
		// Without an orderSum, the debt is the sum to pay. It is null when neither is present.
		return json.has("orderSum") ? json.optDouble("orderSum") : getDebtSum();
	}

	public PfmIcon getIcon() {
		// The icon requires the icon key, but the colour may be null on its own.
		return json.has("icon") ? new PfmIcon(str("icon"), str("color")) : null;
	}

	/** The name a template made from this service gets: the service and the account number. */
	public String getDefaultTemplateName() {
		// For example, name "Water" and account "123" give "Water 123"; without an account the
		// result is just "Water".
		return getAccNumber() == null ? getName() : getName() + " " + getAccNumber();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
		dest.writeInt(isSelect() ? 1 : 0);
	}

	public static final Creator<FoundService> CREATOR = new Creator<FoundService>() {
		public FoundService createFromParcel(Parcel in) {
			try {
				FoundService s = new FoundService(new JSONObject(in.readString()));
				// Read after the JSON string, in the same order writeToParcel uses.
				s.setSelect(in.readInt() == 1);
				return s;
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public FoundService[] newArray(int size) {
			return new FoundService[size];
		}
	};
}
