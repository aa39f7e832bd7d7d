/*
 * A template read from its JSON on demand and made only through parse, which refuses an object
 * without an id. Its own order form type drives the form PaymentItem chooses. Equality and hash
 * rest on the id text. Parcelling writes the JSON and then the selection flag, which lives outside
 * the JSON, and CREATOR reads both back in that order.
 */
package ru.taltavia.faktura.multibank.model;

import android.graphics.Color;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.R;

/** A saved payment: its name, form type or service, sum, group and the values it fills in. */
public class Template extends PaymentItem {
	private final JSONObject json;

	private Template(JSONObject json) {
		this.json = json;
	}

	/** The template, or null when the object is missing or has no id. */
	public static Template parse(JSONObject json) {
		// has and isNull together turn away both a missing id and a JSON null id.
		return json == null || json.isNull("id") || !json.has("id") ? null : new Template(json);
	}

	private String str(String name) {
		return json.isNull(name) ? null : json.optString(name, null);
	}

	@Override
	public String getId() {
		return str("id");
	}

	public String getName() {
		return str("name");
	}

	public String getServiceId() {
		return str("serviceId");
	}

	public Order.Type getOrderFormType() {
		// When Order.Type.get gives null here, PaymentItem falls back to a service payment form.
		return Order.Type.get(str("orderFormType"));
	}

	public Double getSum() {
		return json.has("sum") ? json.optDouble("sum") : null;
	}

	public Double getDebtSum() {
		return json.has("debtSum") ? json.optDouble("debtSum") : null;
	}

	public Double getOrderSum() {
		// Falls back to sum, e.g. with only sum 250 it gives 250; with neither key it gives null.
		return json.has("orderSum") ? json.optDouble("orderSum") : getSum();
	}

	public Currency getCurrency() {
		return new Currency(json.optString("currency", "RUB"));
	}

	public long getGroupId() {
		return json.optLong("groupId");
	}

	public int getColor() {
		try {
			return Color.parseColor(json.optString("color", "#1565C0"));
		} catch (IllegalArgumentException e) {
			return Color.GRAY;
		}
	}

	/** The picture of the template's kind of payment. */
	public int getIconId() {
		// An icon of "mobile" wins over the form type; otherwise FPS gets its own picture and
		// every other type gets the general one.
		if ("mobile".equals(str("icon"))) return R.drawable.ic_phone;
		return getOrderFormType() == Order.Type.FPS ? R.drawable.ic_fps : R.drawable.ic_transfer_or_pay;
	}

	public TemplateSettings getSettings() {
		JSONObject s = json.optJSONObject("settings");
		return s == null ? null : new TemplateSettings(s);
	}

	/** The value the template fills in for a request key, or null. */
	public String getFieldValue(String reqKey) {
		JSONObject fields = json.optJSONObject("fields");
		// A JSON null value gives null, not the text "null".
		return fields == null || fields.isNull(reqKey) ? null : fields.optString(reqKey, null);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Template && java.util.Objects.equals(getId(), ((Template) o).getId());
	}

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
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

	public static final Creator<Template> CREATOR = new Creator<Template>() {
		public Template createFromParcel(Parcel in) {
			try {
				Template t = new Template(new JSONObject(in.readString()));
				t.setSelect(in.readInt() == 1);
				return t;
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public Template[] newArray(int size) {
			return new Template[size];
		}
	};
}
