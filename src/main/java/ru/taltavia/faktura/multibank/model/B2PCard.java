package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONObject;

import ru.taltavia.faktura.multibank.R;

/** A card of another bank that the client added for transfers: its bank's logo and masked number. */
public class B2PCard extends Product {

	public B2PCard(JSONObject json) {
		super(json);
	}

	public String getBankIcon() {
		return str("bankIcon");
	}

	public int getPayLogo() {
		return new Card(json).getPayLogo();
	}

	public String getNumber() {
		return str("number");
	}

	@Override
	public int getIcon() {
		return R.drawable.ic_stub_logo_card;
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
