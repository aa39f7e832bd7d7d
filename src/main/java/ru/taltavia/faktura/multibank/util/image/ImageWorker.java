package ru.taltavia.faktura.multibank.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the pictures the bank names: a picture of the app by its name, or one from the net by its
 * address. A worker keeps the names it has looked up; callers pass the one they got back next time.
 */
public class ImageWorker {
	private final Map<String, Integer> found = new HashMap<>();

	/** The loyalty programme's icon into view; the worker to pass next time. */
	public static ImageWorker loadLoyaltyIcon(ImageWorker worker, String icon, ImageView view) {
		return load(worker, icon, view);
	}

	/** The operation category's icon into view; the worker to pass next time. */
	public static ImageWorker loadPfmIcon(ImageWorker worker, String icon, ImageView view) {
		return load(worker, icon, view);
	}

	private static ImageWorker load(ImageWorker worker, String icon, ImageView view) {
		ImageWorker w = worker != null ? worker : new ImageWorker();
		if (view == null || icon == null || icon.isEmpty())
			return w;
		if (icon.startsWith("http://") || icon.startsWith("https://")) {
			Glide.with(view).load(icon).into(view);
			return w;
		}
		int id = w.drawable(view.getContext(), icon);
		if (id != 0)
			view.setImageResource(id);
		return w;
	}

	private int drawable(Context context, String name) {
		Integer id = found.get(name);
		if (id == null) {
			id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
			found.put(name, id);
		}
		return id;
	}
}
