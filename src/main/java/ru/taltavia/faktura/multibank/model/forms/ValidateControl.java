/*
 * Lays out a vertical form row of three children: a grey name label, a value view a subclass
 * supplies through setValueView, and a red error line. setField copies a Field's settings into the
 * row. validate runs the validators in insertion order against getValue and shows the first
 * failing message. getFieldToServer pairs the value with the field's request key. Subclasses
 * define getValue and setValue, and setValueView relies on the constructor having already added
 * the name and error views.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;

/**
 * A form control: a name above, the value in the middle, an error line below. It checks its value
 * against its validators and gives the value to the server under its field's key.
 */
public abstract class ValidateControl extends LinearLayout {
	protected final TextView nameView;
	protected final TextView errorView;
	/**
	 * Checked in the order added, and validate stops at the first failure, so an earlier
	 * validator's message wins over a later one's.
	 */
	protected final List<Validator> validators = new ArrayList<>();
	protected Field field;
	private boolean readOnly;

	public ValidateControl(Context context) {
		this(context, null);
	}

	public ValidateControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 8dp converted to pixels and truncated by the cast: on a screen of density 2.0, pad is
		// 16, giving 32px left and right and 16px top and bottom.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		setPadding(pad * 2, pad, pad * 2, pad);
		nameView = new TextView(context);
		nameView.setTextColor(ContextCompat.getColor(context, R.color.text_9397A1));
		nameView.setVisibility(GONE);
		errorView = new TextView(context);
		errorView.setTextColor(ContextCompat.getColor(context, R.color.status_error_color));
		errorView.setVisibility(GONE);
		// Index -1 appends, so the name is child 0 and the error line child 1 until a value view
		// is inserted between them.
		super.addView(nameView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Puts the control's value view between the name and the error line. */
	protected void setValueView(View view) {
		// Index 1 lands after the name view and before the error line, whose index moves to 2.
		super.addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Takes the field's name, validators, default value, read-only flag and server error. */
	public ValidateControl setField(Field field) {
		this.field = field;
		if (field != null) {
			setName(field.getName());
			// Appended to any validators already added with addValidator, not replacing them.
			validators.addAll(field.getValidators());
			// A null default leaves the current value untouched.
			if (field.getDefValue() != null)
				setDefValue(field.getDefValue());
			setReadOnly(field.isReadOnly());
			setError(field.getError());
		}
		return this;
	}

	public Field getField() {
		return field;
	}

	public String getReqKey() {
		return field == null ? null : field.getReqKey();
	}

	public void setName(CharSequence name) {
		nameView.setText(name);
		nameView.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
	}

	public void addValidator(Validator validator) {
		validators.add(validator);
	}

	public abstract String getValue();

	public abstract void setValue(String value);

	public void setDefValue(String value) {
		setValue(value);
	}

	public void setReadOnly(boolean readOnly) {
		// Only stored here; nothing in this class disables the value view with it.
		this.readOnly = readOnly;
	}

	/** Whether the control is shown (a hidden control's value is not sent). */
	public boolean isVisible() {
		return getVisibility() == VISIBLE;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/** Shows the message under the value; null or empty hides the line. */
	public void setError(String message) {
		errorView.setText(message);
		errorView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
	}

	/** Checks the value against each validator and shows the first failure; a hidden control passes. */
	public boolean validate() {
		if (!isVisible())
			return true;
		String value = getValue();
		for (Validator validator : validators) {
			if (!validator.isValid(value)) {
				String message = validator.getMessage();
				setError(TextUtils.isEmpty(message) ? getContext().getString(R.string.empty_field) : message);
				return false;
			}
		}
		setError(null);
		return true;
	}

	/** The value as sent to the server, or null for a control without a key. */
	public FieldToServer getFieldToServer() {
		String key = getReqKey();
		return key == null ? null : new FieldToServer(key, getValue());
	}
}
