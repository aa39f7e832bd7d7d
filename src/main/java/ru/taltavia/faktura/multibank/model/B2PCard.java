/*
 * A Card read from the same JSON, with two additions: the bankIcon string and a number built from
 * the last four digits. Parcels rebuild it through read, just as Card does.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONObject;

/** Another bank's card the client has added to pay from: its bank's logo and its masked number. */
public class B2PCard extends Card {

	public B2PCard(JSONObject json) {
		super(json);
	}

	public String getBankIcon() {
		return str("bankIcon");
	}

	/** "•• 1234". */
	public String getNumber() {
		return "•• " + getLast4Pan();
	}

	public static final Creator<B2PCard> CREATOR = new Creator<B2PCard>() {
		public B2PCard createFromParcel(Parcel in) {
			return new B2PCard(read(in));
		}

		public B2PCard[] newArray(int size) {
			return new B2PCard[size];
		}
	};
}
