/*
 * Stacks controls vertically and builds them from Field descriptions; screens add controls,
 * titles, dividers and HTML in display order. The add methods return the control so callers can
 * tune it further. getFields, getValidateControl and validate all walk the view tree depth-first
 * through getControls, so controls nested in other groups count too.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.util.UiUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A form: its controls one under another; gives their values to the server and checks them all. */
public class FormLayout extends LinearLayout {

	public FormLayout(Context context) {
		this(context, null);
	}

	public FormLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	private int dp(int value) {
		// Truncates toward zero: at density 2.75, 16dp becomes 44px and 1dp becomes 2px.
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	/** A section title in the accent colour. */
	public void addColorTitle(@StringRes int title) {
		TextView view = new TextView(getContext());
		view.setText(title);
		view.setTextColor(ContextCompat.getColor(getContext(), R.color.accent_color));
		view.setPadding(dp(16), dp(16), dp(16), dp(8));
		addView(view);
	}

	public void addDividerThin() {
		addDivider(1);
	}

	public void addDivider() {
		addDivider(8);
	}

	private void addDivider(int heightDp) {
		View view = new View(getContext());
		view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_9397A1));
		// The colour is drawn at 20% opacity, so both divider heights look lighter than the text
		// colour they use.
		view.setAlpha(0.2f);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, dp(heightDp)));
	}

	/** A choice among the field's items, or else among the accounts the host's helper loaded. */
	public AccountsControl addAccountsControl(Field field, Fragment host) {
		AccountsControl control = new AccountsControl(getContext()).setFragment(host).setField(field);
		List<SelectItem> items = field.getItems();
		// Field items win; if there are none and the host isn't a Host, items stay null and the
		// control opens empty.
		if (items == null && host instanceof AccountsRequestHelper.Host)
			items = ((AccountsRequestHelper.Host) host).getAccountsRequestHelper().getItems();
		control.setItems(items);
		// defValue is applied after the items, since setValue only finds ids already in the list;
		// an unknown id leaves nothing chosen.
		if (field.getDefValue() != null)
			control.setValue(field.getDefValue());
		addView(control);
		return control;
	}

	public ComboboxControl addCombobox(Field field) {
		ComboboxControl control = new ComboboxControl(getContext());
		// Unlike addAccountsControl, defValue isn't applied here.
		control.setItems(field.getItems());
		control.setField(field);
		addView(control);
		return control;
	}

	public ValidateControl addTextbox(Field field) {
		TextboxControl control = new TextboxControl(getContext());
		control.setField(field);
		// A hint of 0 means none and is skipped, since 0 is not a valid string resource for
		// getString.
		if (field.getHint() != 0)
			control.setHint(getContext().getString(field.getHint()));
		// Text fields are single-line by default; only MEMO gets several lines.
		if (field.getInput() == Field.Input.MEMO)
			control.getValueField().setSingleLine(false);
		addView(control);
		return control;
	}

	/** A text field the host may help to fill (its own search); typed text is taken as it is. */
	public ValidateControl addAutoComplete(Field field, Fragment host) {
		return addTextbox(field);
	}

	/** An account number's field: digits only. */
	public ValidateControl addAccountTextbox(Field field, boolean account20only) {
		// The cast below holds because addTextbox always makes a TextboxControl; the number class
		// allows no sign or decimal point.
		ValidateControl control = addTextbox(field);
		((TextboxControl) control).getValueField().setInputType(InputType.TYPE_CLASS_NUMBER);
		return control;
	}

	/** A text with links (HTML); nothing for none. */
	public void addHtmlText(String html) {
		// Null or empty HTML adds no view at all.
		if (html == null || html.isEmpty())
			return;
		TextView view = new TextView(getContext());
		view.setText(UiUtils.getHtmlFromString(html));
		// Without LinkMovementMethod the links would show but not respond to taps.
		view.setMovementMethod(LinkMovementMethod.getInstance());
		view.setPadding(dp(16), dp(8), dp(16), dp(8));
		addView(view);
	}

	/** The values of the visible controls that have a key, in the form's order. */
	public ArrayList<FieldToServer> getFields() {
		ArrayList<FieldToServer> fields = new ArrayList<>();
		for (ValidateControl control : getControls(this, new ArrayList<>())) {
			FieldToServer f = control.getFieldToServer();
			// A control with nothing to send, or one that isn't visible, is left out.
			if (f != null && control.isVisible())
				fields.add(f);
		}
		return fields;
	}

	/** The control whose field has this key, or null. */
	public ValidateControl getValidateControl(String reqKey) {
		// A null reqKey matches nothing; with duplicate keys the first control in tree order is
		// returned.
		for (ValidateControl control : getControls(this, new ArrayList<>()))
			if (reqKey != null && reqKey.equals(control.getReqKey()))
				return control;
		return null;
	}

	/** Checks every control (so each shows its own error); true when all pass. */
	public boolean validate() {
		boolean valid = true;
		// &= rather than && so every control runs its check and shows its error even after one
		// fails; example: with the second of three controls failing, all three are checked and the
		// result is false.
		for (ValidateControl control : getControls(this, new ArrayList<>()))
			valid &= control.validate();
		return valid;
	}

	private static ArrayList<ValidateControl> getControls(ViewGroup group, ArrayList<ValidateControl> out) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// A ValidateControl is taken whole and not searched, so controls inside it aren't
			// listed separately.
			if (child instanceof ValidateControl)
				out.add((ValidateControl) child);
			else if (child instanceof ViewGroup)
				getControls((ViewGroup) child, out);
		}
		return out;
	}
}
