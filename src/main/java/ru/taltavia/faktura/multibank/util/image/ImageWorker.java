/*
 * Loads server pictures into image views through Glide. Each static helper takes the caller's
 * worker, makes one when it is null, hands the work to load and returns the worker, which holds no
 * state. loadPfmIcon tries the name as a bundled drawable before treating it as an address.
 */
package ru.taltavia.faktura.multibank.util.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the pictures the server names by address into image views. Callers keep the worker they
 * were given back and pass it in again; a null one is made on first use.
 */
public class ImageWorker {

	private void load(String url, ImageView view, int fallback) {
		if (view == null) return;
		if (TextUtils.isEmpty(url)) {
			// A fallback of 0 leaves the view's current picture in place when there is no address.
			if (fallback != 0) view.setImageResource(fallback);
			return;
		}
		// The fallback also serves as Glide's error picture when loading fails.
		Glide.with(view.getContext()).load(url).error(fallback).into(view);
	}

	/** A loyalty programme's icon; nothing is shown without an address. */
	public static ImageWorker loadLoyaltyIcon(ImageWorker worker, String url, ImageView view) {
		ImageWorker w = worker == null ? new ImageWorker() : worker;
		w.load(url, view, 0);
		return w;
	}

	/** Another bank's logo, or the card system's logo when the bank has none. */
	public static ImageWorker loadBankLogo(ImageWorker worker, ImageView view, String bankIcon, int payLogo) {
		ImageWorker w = worker == null ? new ImageWorker() : worker;
		w.load(bankIcon, view, payLogo);
		return w;
	}

	/** An operation category's icon: a picture of the app by its name, or one by address. */
	public static ImageWorker loadPfmIcon(ImageWorker worker, String icon, ImageView view) {
		ImageWorker w = worker == null ? new ImageWorker() : worker;
		// getIdentifier gives 0 when no drawable has that name, and the text is then loaded as an
		// address; a null view reaches load, which returns at once.
		int id = view == null || TextUtils.isEmpty(icon) ? 0
				: view.getResources().getIdentifier(icon, "drawable", view.getContext().getPackageName());
		if (id != 0) view.setImageResource(id);
		else w.load(icon, view, 0);
		return w;
	}
}
