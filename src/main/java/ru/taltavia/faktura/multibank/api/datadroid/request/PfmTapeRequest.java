/*
 * Requests a window of the operations tape by offset and count, and returns it as a
 * PfmOperationsList parcelable. Screens that implement UpdateHost register an UpdateReceiver with
 * the filter from getUpdateFilter. Any matching broadcast makes the receiver call the host's
 * updateOperations; updatePfmAdapter is part of the host contract but is not called here.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;
import ru.taltavia.faktura.multibank.model.PfmOperationsList;

/** A page of the client's operations tape (PFM), newest first. */
public class PfmTapeRequest extends Request {
	public static final String URL = "json/pfmTape";
	public static final String BUNDLE_EXTRA_OPERATIONS = "pfm.extra.operations";
	private static final String ACTION_UPDATE = "ru.taltavia.faktura.multibank.pfm.UPDATE";

	/** A screen that shows operations. */
	public interface UpdateHost {
		void updateOperations();

		void updatePfmAdapter();
	}

	/** Has its host load the operations again when the tape changed. */
	public static class UpdateReceiver<T extends UpdateHost> extends BroadcastReceiver {
		private final T host;

		public UpdateReceiver(T host) {
			this.host = host;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			host.updateOperations();
		}
	}

	public static IntentFilter getUpdateFilter() {
		return new IntentFilter(ACTION_UPDATE);
	}

	/** The newest count operations. */
	public static PfmTapeRequest getFirstOperations(int count) {
		// Offset 0 is the start of the tape. Example: getFirstOperations(20) sends offset 0 and
		// count 20, and new PfmTapeRequest(20, 20) would ask for the 20 after those.
		return new PfmTapeRequest(0, count);
	}

	public PfmTapeRequest(int offset, int count) {
		super(URL, NetworkConnection.Method.POST);
		// Both values are sent as decimal strings with no range check, so negative values reach
		// the server as they are.
		appendParameter("offset", offset);
		appendParameter("count", count);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		Bundle bundle = new Bundle();
		// Unlike most requests here, the processErrors result is passed on as it is, so
		// PfmOperationsList receives null for an empty answer object.
		bundle.putParcelable(BUNDLE_EXTRA_OPERATIONS, new PfmOperationsList(json));
		return bundle;
	}
}
