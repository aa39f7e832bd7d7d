package ru.taltavia.faktura.multibank.model;

import android.os.Parcelable;

/** Something the client can pay from a list: a template or a found service. */
public abstract class PaymentItem implements Parcelable {
	private boolean select;

	public abstract String getId();

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
