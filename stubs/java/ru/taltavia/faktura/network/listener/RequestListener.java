/*
 * Stand-in for the faktura network library (not served): what a request reports to, on the main
 * thread.
 */
package ru.taltavia.faktura.network.listener;

import android.content.Context;
import android.os.Bundle;

import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.request.Request;

public interface RequestListener {
	void onRequestFinished(Request request, Bundle resultData);

	void onRequestConnectionError(Request request, String message);

	void onRequestCustomError(Request request, CustomRequestException ex);

	void onProgress(double progress);

	Context getContext();

	/** Called before onRequestCustomError, so listeners can count the error. */
	void sendEventAboutCustomException(Request request, CustomRequestException ex);

	/** How the listener shows its request (1: progress over the content, 2: inline error, 0: nothing). */
	int getType();
}
