package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ru.taltavia.faktura.multibank.util.UiUtils;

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

	/** Shows the HTML text (gone when empty); a tap goes to onClick; linksClickable opens its links. */
	public void setHtmlText(String html, View.OnClickListener onClick, boolean linksClickable) {
		setText(UiUtils.getHtmlFromString(html));
		if (linksClickable)
			setMovementMethod(LinkMovementMethod.getInstance());
		setOnClickListener(onClick);
		setClickable(onClick != null);
	}
}
