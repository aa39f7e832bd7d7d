package ru.taltavia.faktura.multibank.model.forms;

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

	/** The values of the visible controls that have a key, in the form's order. */
	public ArrayList<FieldToServer> getFields() {
		ArrayList<FieldToServer> fields = new ArrayList<>();
		for (ValidateControl control : getControls(this, new ArrayList<>())) {
			FieldToServer f = control.getFieldToServer();
			if (f != null && control.isVisible())
				fields.add(f);
		}
		return fields;
	}

	/** The control whose field has this key, or null. */
	public ValidateControl getValidateControl(String reqKey) {
		for (ValidateControl control : getControls(this, new ArrayList<>()))
			if (reqKey != null && reqKey.equals(control.getReqKey()))
				return control;
		return null;
	}

	/** Checks every control (so each shows its own error); true when all pass. */
	public boolean validate() {
		boolean valid = true;
		for (ValidateControl control : getControls(this, new ArrayList<>()))
			valid &= control.validate();
		return valid;
	}

	private static ArrayList<ValidateControl> getControls(ViewGroup group, ArrayList<ValidateControl> out) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ValidateControl)
				out.add((ValidateControl) child);
			else if (child instanceof ViewGroup)
				getControls((ViewGroup) child, out);
		}
		return out;
	}
}
