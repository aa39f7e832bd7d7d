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
			if (fallback != 0) view.setImageResource(fallback);
			return;
		}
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
}
