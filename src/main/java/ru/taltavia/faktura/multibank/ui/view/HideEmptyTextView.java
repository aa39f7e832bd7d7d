package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that is gone while its text is empty and shown as soon as it has some. */
public class HideEmptyTextView extends AppCompatTextView {

	public HideEmptyTextView(Context context) {
		this(context, null);
	}

	public HideEmptyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}
}
