/*
 * Builds a row of an icon, an EditText taking the free width and a suffix view, and hands it to
 * ValidateControl as the value view. The icon and suffix stay hidden until setSmallIcon,
 * setCurrency or showPasswordBtn shows them; the suffix holds the currency sign or the eye button,
 * whichever was set last. getValue and setValue work on the edit text, so subclasses such as
 * MaskControl reshape its text through the protected edit.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import ru.taltavia.faktura.multibank.model.Currency;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

/**
 * A text field of a form: an icon on the left, the edit field, a currency sign or a button that
 * shows the password on the right.
 */
public class TextboxControl extends ValidateControl {
	protected final EditText edit;
	private final ImageView smallIcon;
	private final TextView suffix;
	/**
	 * Only stored for getCurrency; the field's text isn't checked against it.
	 */
	private Currency currency;

	public TextboxControl(Context context) {
		this(context, null);
	}

	public TextboxControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		smallIcon = new ImageView(context);
		smallIcon.setVisibility(GONE);
		edit = new AppCompatEditText(context);
		// Single-line by default; FormLayout turns this off for MEMO fields.
		edit.setSingleLine(true);
		// android:inputType on the control goes to its field (a password field hides its text from the start)
		if (attrs != null)
			edit.setInputType(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", edit.getInputType()));
		suffix = new TextView(context);
		suffix.setVisibility(GONE);
		row.addView(smallIcon);
		// Zero width with weight 1 gives the edit all the width the icon and suffix leave.
		row.addView(edit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		row.addView(suffix);
		setValueView(row);
	}

	public EditText getValueField() {
		return edit;
	}

	public Editable getText() {
		return edit.getText();
	}

	/** The text, or null when there is none. */
	@Override
	public String getValue() {
		String text = edit.getText().toString();
		// An empty field reads as null, the same as no value.
		return text.isEmpty() ? null : text;
	}

	@Override
	public void setValue(String value) {
		// setText(null) shows empty text, so setValue(null) clears the field.
		edit.setText(value);
	}

	public CharSequence getHint() {
		return edit.getHint();
	}

	public void setHint(CharSequence hint) {
		edit.setHint(hint);
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		super.setReadOnly(readOnly);
		// Besides the flag, focus, cursor and long press are turned off, so the text can't be
		// typed into, pasted into or selected.
		edit.setFocusable(!readOnly);
		edit.setFocusableInTouchMode(!readOnly);
		edit.setCursorVisible(!readOnly);
		edit.setLongClickable(!readOnly);
	}

	public void addTextChangedListener(TextWatcher watcher) {
		edit.addTextChangedListener(watcher);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		edit.setOnEditorActionListener(listener);
	}

	/** Touches on the edit field go to this listener first; it returns true to take them. */
	public void addValueTouchListener(View.OnTouchListener listener) {
		// Only one touch listener is kept; a later call replaces the earlier one.
		edit.setOnTouchListener(listener);
	}

	public void setSmallIcon(int drawableRes) {
		smallIcon.setImageResource(drawableRes);
		smallIcon.setVisibility(VISIBLE);
	}

	/** A money field: digits with a decimal part, the currency's sign after them. */
	public void setCurrency(Currency currency) {
		this.currency = currency;
		// Replaces any earlier input type, a password one included.
		edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		suffix.setText(currency == null ? null : SumTextView.formatCode(currency.getCode(), true));
		// The sign is hidden when there is no currency or its code formats to nothing.
		suffix.setVisibility(TextUtils.isEmpty(suffix.getText()) ? GONE : VISIBLE);
	}

	public Currency getCurrency() {
		return currency;
	}

	/** Hides the typed text and adds a button that shows it while pressed again. */
	public void showPasswordBtn() {
		edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		suffix.setText("👁");
		suffix.setVisibility(VISIBLE);
		suffix.setOnClickListener(v -> {
			boolean hidden = (edit.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
			// Changing the input type can move the cursor, so the old end of selection is put back
			// below; max turns the -1 of no selection into 0.
			int selection = edit.getSelectionEnd();
			edit.setInputType(InputType.TYPE_CLASS_TEXT
					| (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
			edit.setSelection(Math.max(0, selection));
		});
	}
}
