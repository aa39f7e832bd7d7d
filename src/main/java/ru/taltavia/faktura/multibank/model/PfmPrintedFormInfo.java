/*
 * Two flags read once from the JSON and kept as plain booleans. Parcelling writes each flag as an
 * int, payment first. CREATOR reads them back in that order, with 1 meaning true.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** Which printed forms an operation has: its payment order, its receipt. */
public class PfmPrintedFormInfo implements Parcelable {
	private final boolean paymentAvailable;
	private final boolean chequeAvailable;

	public PfmPrintedFormInfo(boolean paymentAvailable, boolean chequeAvailable) {
		this.paymentAvailable = paymentAvailable;
		this.chequeAvailable = chequeAvailable;
	}

	public PfmPrintedFormInfo(JSONObject json) {
		// A missing key reads as false, so a form is offered only when the server says so.
		this(json.optBoolean("paymentAvailable"), json.optBoolean("chequeAvailable"));
	}

	public boolean getPaymentAvailable() {
		return paymentAvailable;
	}

	public boolean getChequeAvailable() {
		return chequeAvailable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(paymentAvailable ? 1 : 0);
		dest.writeInt(chequeAvailable ? 1 : 0);
	}

	public static final Creator<PfmPrintedFormInfo> CREATOR = new Creator<PfmPrintedFormInfo>() {
		public PfmPrintedFormInfo createFromParcel(Parcel in) {
			return new PfmPrintedFormInfo(in.readInt() == 1, in.readInt() == 1);
		}

		public PfmPrintedFormInfo[] newArray(int size) {
			return new PfmPrintedFormInfo[size];
		}
	};
}
