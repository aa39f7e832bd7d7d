/*
 * Ties visibility to content by overriding setText(CharSequence, BufferType), the overload that
 * TextView's other setText overloads end in. It also adds setHtmlText for HTML strings.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/** A text view that is gone while its text is empty and shown as soon as it has some. */
public class HideEmptyTextView extends AppCompatTextView {

	public HideEmptyTextView(Context context) {
		this(context, null);
	}

	public HideEmptyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the HTML as styled text (images through imageGetter when given); withLinks makes its links open on a tap. */
	public void setHtmlText(String html, Html.ImageGetter imageGetter, boolean withLinks) {
		// A null html clears the text and so hides the view.
		setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
		// When withLinks is false, any earlier movement method is kept, so links enabled by a
		// previous call stay clickable.
		if (withLinks)
			setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// Whitespace-only text counts as content, so the view stays visible.
		setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}
}
