package ru.taltavia.faktura.multibank.model;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import ru.taltavia.faktura.multibank.ui.fragment.ServicePaymentFragment;

/** Something the client can pay from a list: a template or a found service. */
public abstract class PaymentItem implements Parcelable {
	private boolean select;

	public abstract String getId();

	/** The payment form of this item. */
	public Fragment getFormFragment() {
		return ServicePaymentFragment.Companion.newInstanceFromService(null, getId(), null);
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
