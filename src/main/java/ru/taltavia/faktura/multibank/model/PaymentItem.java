/*
 * Base of the items a payment list shows, each able to open the form that pays it. getFormFragment
 * asks the subclass for getOrderFormType and picks a fragment. Any type without its own case falls
 * to the service payment form, which is built from getName and getServiceId. The select flag is
 * kept here, apart from the subclass's data, so a subclass that parcels itself must write it as
 * well.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/** Something the client can pay from a list: a template or a found service. */
public abstract class PaymentItem implements Parcelable {
	private boolean select;

	public abstract String getId();

	/** The name shown for it and given to its payment form. */
	public abstract String getName();

	/** The service it pays, if it is a service payment. */
	public abstract String getServiceId();

	/** Its kind of payment form; null for a service found at an address. */
	public Order.Type getOrderFormType() {
		return Order.Type.SERVICE_PAYMENT;
	}

	/** The payment form that pays it, chosen by its kind of payment. */
	public Fragment getFormFragment() {
		Order.Type type = getOrderFormType();
		// A null type is turned into a service payment first, because a switch on a null enum
		// would throw.
		if (type == null) type = Order.Type.SERVICE_PAYMENT;
		switch (type) {
			case BUDGET:
				return new ru.taltavia.faktura.multibank.ui.fragment.BudgetFragment();
			case TRANSFER:
				return new ru.taltavia.faktura.multibank.ui.fragment.TransferInnerFragment();
			case CARD2CARD_EXTERNAL:
				return new ru.taltavia.faktura.multibank.ui.fragment.C2cFragment();
			default:
				return ru.taltavia.faktura.multibank.ui.fragment.ServicePaymentFragment.Companion
						.newInstanceFromService(getName(), getServiceId(), null);
		}
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
