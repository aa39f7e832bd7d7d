/*
 * Fetches the stories array and returns it as a parcelable list of Story objects under
 * BUNDLE_EXTRA_STORIES.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;

import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;
import ru.taltavia.faktura.multibank.model.Story;
/** The stories for the main page's strip. */
public class GetStoriesRequest extends Request {
	public static final String URL = "json/getStories";
	public static final String BUNDLE_EXTRA_STORIES = "com.ftc.faktura.extra.GetStoriesRequest";

	public GetStoriesRequest() {
		super(URL, NetworkConnection.Method.POST);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		// A null result from processErrors is replaced by an empty object, so the caller always
		// receives a list, which is empty when there are no stories.
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		JSONArray a = json.optJSONArray("stories");
		ArrayList<Story> stories = new ArrayList<>();
		// Each entry must be a JSON object. Otherwise getJSONObject throws JSONException, which
		// aborts the whole parse instead of skipping that entry.
		for (int i = 0; a != null && i < a.length(); i++) stories.add(new Story(a.getJSONObject(i)));
		bundle.putParcelableArrayList(BUNDLE_EXTRA_STORIES, stories);
		return bundle;
	}
}
