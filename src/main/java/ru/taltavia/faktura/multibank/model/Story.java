/*
 * Wraps one story's JSON and reads each field on demand with a fallback. An unparsable colour
 * gives white, an unknown gradient name gives EMPTY, and a missing title gives an empty string.
 * Slides are rebuilt from the array on each call. Parcelling writes the JSON text, and a parcel
 * whose text does not parse gives an empty story instead of failing.
 */
package ru.taltavia.faktura.multibank.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A story the main page shows: its preview (title, colour, picture, gradient), read mark and slides. */
public class Story implements Parcelable {

	/** The overlay drawn over the preview picture; EMPTY draws none. */
	public enum GradientSettings {EMPTY, DARK, LIGHT}

	/** One page of the story. */
	public static class Slide {
		public final String title;
		public final String text;

		Slide(JSONObject json) {
			// A missing title or text becomes an empty string.
			title = json.optString("title", "");
			text = json.optString("text", "");
		}
	}

	private final JSONObject json;

	public Story() {
		this(new JSONObject());
	}

	public Story(JSONObject json) {
		this.json = json;
	}

	protected Story(Parcel in) {
		JSONObject j;
		try {
			j = new JSONObject(in.readString());
		} catch (JSONException e) {
			j = new JSONObject();
		}
		json = j;
	}

	public long getId() {
		return json.optLong("id");
	}

	public String getPreviewTitle() {
		return json.optString("previewTitle", "");
	}

	public int getPreviewTitleColor() {
		try {
			return Color.parseColor(json.optString("previewTitleColor", "#FFFFFF"));
		} catch (IllegalArgumentException e) {
			return Color.WHITE;
		}
	}

	public GradientSettings getPreviewGradient() {
		try {
			// valueOf is case-sensitive, so "dark" does not match DARK and falls back to EMPTY.
			return GradientSettings.valueOf(json.optString("previewGradient", "EMPTY"));
		} catch (IllegalArgumentException e) {
			return GradientSettings.EMPTY;
		}
	}

	public boolean isRead() {
		return json.optBoolean("read", false);
	}

	public String getPreviewUrl() {
		// Null both when absent and when a JSON null, never the text "null".
		return json.isNull("previewUrl") ? null : json.optString("previewUrl", null);
	}

	public List<Slide> getSlides() {
		List<Slide> slides = new ArrayList<>();
		JSONArray a = json.optJSONArray("slides");
		for (int i = 0; a != null && i < a.length(); i++) slides.add(new Slide(a.optJSONObject(i)));
		return slides;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<Story> CREATOR = new Creator<Story>() {
		public Story createFromParcel(Parcel in) {
			return new Story(in);
		}

		public Story[] newArray(int size) {
			return new Story[size];
		}
	};
}
