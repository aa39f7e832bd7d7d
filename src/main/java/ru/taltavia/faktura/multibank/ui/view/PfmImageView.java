/*
 * Turns a PfmIcon's colour text into the backdrop colour of PaymentImageView. It falls back to the
 * app's grey colour resource when the icon or its colour is null, or when the colour can't be
 * parsed.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.PfmIcon;

/** A category or service icon on a round background in the category's colour (grey when it has none). */
public class PfmImageView extends PaymentImageView {

	public PfmImageView(Context context) {
		this(context, null);
	}

	public PfmImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void updateBg(PfmIcon icon) {
		int color = ContextCompat.getColor(getContext(), R.color.new_app_B0B8BF);
		if (icon != null && icon.getColor() != null) {
			try {
				// Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". For example,
				// "#FF8800" gives an opaque orange, while "FF8800" without the hash throws and the
				// grey stays.
				color = Color.parseColor(icon.getColor());
			} catch (IllegalArgumentException ignored) {
				// an unreadable colour keeps the grey
			}
		}
		setPrimaryColor(color);
	}
}
