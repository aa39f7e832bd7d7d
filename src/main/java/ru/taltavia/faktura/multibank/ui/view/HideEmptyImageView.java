/*
 * Overrides both image setters to set GONE or VISIBLE right after the image changes.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that is gone while it has no image and shown once one is set. */
public class HideEmptyImageView extends AppCompatImageView {

	public HideEmptyImageView(Context context) {
		this(context, null);
	}

	public HideEmptyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passes the drawable from XML back through the override, so a view without src starts
		// gone.
		setImageDrawable(getDrawable());
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		setVisibility(drawable == null ? GONE : VISIBLE);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// Checks the resulting drawable, so resId 0 clears the image and hides the view.
		setVisibility(getDrawable() == null ? GONE : VISIBLE);
	}
}
