/*
 * Adds to ViewState one optional button, found by R.id.btn in the same root. Its visibility
 * changes only through setBtnHide and setBtnShow, never with the state switches. Every helper does
 * nothing when the button is absent, and setBtnText acts only when it is a Button.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.StringRes;

import ru.taltavia.faktura.multibank.R;

/**
 * A ViewState whose screen has an action button (R.id.btn), shown with the content only.
 */
public class ViewStateWithBtn extends ViewState {
	private final View btn;

	public ViewStateWithBtn(View root, Bundle savedInstanceState, boolean showProgress) {
		super(root, savedInstanceState, showProgress);
		// Found after super returns, so it is still null while the base constructor sets the
		// starting state, which never touches it.
		btn = root.findViewById(R.id.btn);
	}

	public View getBtn() {
		return btn;
	}

	public void setBtnText(@StringRes int text) {
		if (btn instanceof Button)
			((Button) btn).setText(text);
	}

	public void setBtnHide() {
		if (btn != null)
			btn.setVisibility(View.GONE);
	}

	public void setBtnShow() {
		if (btn != null)
			btn.setVisibility(View.VISIBLE);
	}
}
