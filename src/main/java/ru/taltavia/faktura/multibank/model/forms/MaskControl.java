/*
 * Extends the text field with a watcher that, for MOBILEBOX fields, rewrites each edit as its
 * digits put back into PHONE_MASK. getValue strips the mask again, so the form sends bare digits
 * while the user sees the formatted number. Text set before setField isn't masked, since the
 * watcher checks the field's input on each change.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A text field shown through a mask; for a phone (Field.Input.MOBILEBOX) the mask is
 * "+7 (XXX) XXX-XX-XX" and the value is the ten digits after +7.
 */
public class MaskControl extends TextboxControl {
	private static final String PHONE_MASK = "+7 (XXX) XXX-XX-XX";
	/**
	 * When set, a leading 7 or 8 of eleven digits is dropped even after "+7".
	 */
	private boolean needPastePhoneNumber;
	/**
	 * Set while the watcher rewrites the text, since s.replace fires afterTextChanged again.
	 */
	private boolean formatting;

	public MaskControl(Context context) {
		this(context, null);
	}

	public MaskControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (formatting || !isPhone())
					return;
				formatting = true;
				String masked = mask(digits(s.toString()));
				s.replace(0, s.length(), masked);
				formatting = false;
			}
		});
	}

	/** Lets a whole number be pasted in any usual form (+7..., 8..., with spaces or dashes). */
	public void setNeedPastePhoneNumber(boolean needPastePhoneNumber) {
		this.needPastePhoneNumber = needPastePhoneNumber;
	}

	@Override
	public ValidateControl setField(Field field) {
		super.setField(field);
		if (isPhone())
			edit.setInputType(InputType.TYPE_CLASS_PHONE);
		return this;
	}

	private boolean isPhone() {
		return field != null && field.getInput() == Field.Input.MOBILEBOX;
	}

	/** The ten digits of the number without the country code (a leading 7 or 8 of eleven is dropped). */
	private String digits(String text) {
		String d = text.startsWith("+7") ? text.substring(2).replaceAll("\\D", "") : text.replaceAll("\\D", "");
		// Example: a pasted "8 912 345 67 89" gives eleven digits starting with 8, so the 8 is
		// dropped and "9123456789" remains; text already starting "+7" loses those two characters
		// first.
		if ((needPastePhoneNumber || !text.startsWith("+7")) && d.length() == 11 && (d.charAt(0) == '7' || d.charAt(0) == '8'))
			d = d.substring(1);
		// More than ten digits keeps the first ten.
		return d.length() > 10 ? d.substring(0, 10) : d;
	}

	private static String mask(String digits) {
		// No digits gives empty text, so deleting the last digit also clears the "+7 (" prefix.
		if (digits.isEmpty())
			return "";
		StringBuilder out = new StringBuilder();
		int i = 0;
		for (char c : PHONE_MASK.toCharArray()) {
			if (c == 'X') {
				if (i == digits.length())
					break;
				out.append(digits.charAt(i++));
			} else {
				// Mask signs after the last digit are left off: "9" becomes "+7 (9" and "912"
				// becomes "+7 (912", without the closing bracket.
				if (i == digits.length() && i > 0)
					break;
				out.append(c);
			}
		}
		return out.toString();
	}

	@Override
	public String getValue() {
		String text = super.getValue();
		// Non-phone fields return the plain text unchanged.
		if (text == null || !isPhone())
			return text;
		String d = digits(text);
		// A partial number gives fewer digits, e.g. "+7 (912" reads as "912"; only the bare prefix
		// reads as null.
		return d.isEmpty() ? null : d;
	}
}
