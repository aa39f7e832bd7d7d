/*
 * Gives an image view a round coloured backdrop. One oval GradientDrawable is made with the view
 * and recoloured on each setPrimaryColor call, and the icon sits centred inside it.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

/** A payment or template icon drawn on a round background in the payment's own colour. */
public class PaymentImageView extends AppCompatImageView {
	/**
	 * One drawable per view, reused for every colour, so repeated calls change its colour rather
	 * than allocate a new one.
	 */
	private final GradientDrawable background = new GradientDrawable();

	public PaymentImageView(Context context) {
		this(context, null);
	}

	public PaymentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		background.setShape(GradientDrawable.OVAL);
		// CENTER_INSIDE shrinks an icon larger than the view but never enlarges one, and centres
		// it, so the round backdrop shows around a small icon.
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	/** Paints the round background in this colour (an ARGB int). */
	public void setPrimaryColor(int color) {
		background.setColor(color);
		// Setting it as the background on each call also attaches it the first time. Until the
		// first call the view has no round backdrop at all.
		setBackground(background);
	}
}
