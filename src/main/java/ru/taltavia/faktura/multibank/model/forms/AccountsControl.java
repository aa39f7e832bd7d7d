/*
 * A combobox of products that also remembers the fragment it belongs to; setFragment and setField
 * return this so FormLayout can chain them. setChosenProduct turns it into a fixed, read-only
 * display of one product, labelled by AccountsRequestHelper.item.
 */
package ru.taltavia.faktura.multibank.model.forms;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.model.Product;

import android.content.Context;
import android.util.AttributeSet;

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

	/**
	 * Overridden only to narrow the return type, so a chain begun on AccountsControl keeps its
	 * type.
	 */
	@Override
	public AccountsControl setField(Field field) {
		super.setField(field);
		return this;
	}

	/** The product as the only, chosen item (as the account money is taken from). */
	public AccountsControl setChosenProduct(Product product) {
		List<SelectItem> items = new ArrayList<>();
		if (product != null)
			items.add(AccountsRequestHelper.item(product));
		setItems(items);
		// A null product leaves an empty list and no choice; the control is made read-only either
		// way.
		select(items.isEmpty() ? null : items.get(0));
		setReadOnly(true);
		return this;
	}

	/** No error line, whatever the control's check finds. */
	public AccountsControl hideErrorHard() {
		// Both steps are needed: clearing the list drops the rules, while setError(null) removes
		// an error already on screen.
		validators.clear();
		setError(null);
		return this;
	}
}
