package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

/** The choice of an account or card to pay from or to; its items are the client's products. */
public class AccountsControl extends ComboboxControl {
	private Fragment fragment;

	public AccountsControl(Context context) {
		this(context, null);
	}

	public AccountsControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The screen the control belongs to (the one its account list is loaded for). */
	public AccountsControl setFragment(Fragment fragment) {
		this.fragment = fragment;
		return this;
	}

	public Fragment getFragment() {
		return fragment;
	}

	@Override
	public AccountsControl setField(Field field) {
		super.setField(field);
		return this;
	}

	/** The name in a title's size. */
	public void setBigTitle() {
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	}
}
