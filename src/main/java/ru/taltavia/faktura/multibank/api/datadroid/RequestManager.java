/*
 * Runs network requests asynchronously. execute hands the request to a cached thread pool and
 * sorts its outcome into exactly one of three kinds. It then posts one main-thread callback per
 * listener. A single shared instance, created on the first call to from, owns the pool and the
 * main-looper handler.
 */
package ru.taltavia.faktura.multibank.api.datadroid;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.listener.RequestListener;
import ru.taltavia.faktura.network.request.Request;

/**
 * Runs requests off the main thread and hands each outcome to the request's listeners on the main
 * thread: the result bundle, a connection error (its message) or the server's error.
 */
public class RequestManager {
	private static RequestManager instance;
	/**
	 * A cached pool starts a new thread when none is idle, so requests run in parallel with no
	 * upper bound.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized RequestManager from() {
		if (instance == null)
			instance = new RequestManager();
		return instance;
	}

	public void execute(final Request request) {
		executor.execute(() -> {
			Bundle result = null;
			CustomRequestException error = null;
			String connectionError = null;
			// Catch order matters: VerifiedErrorResult is a CustomRequestException, so it is
			// caught first to reach listeners as a result. An IOException with no message, such as
			// a bare SocketTimeoutException, is reported by its class name.
			try {
				result = request.execute();
			} catch (ErrorHandler.VerifiedErrorResult verified) {
				result = verified.getDetails();
			} catch (CustomRequestException e) {
				error = e;
			} catch (IOException e) {
				connectionError = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
			} catch (Exception e) {
				// Any other failure, for example a JSONException from parsing, becomes a
				// connection error reading "Bad answer: " plus the exception's toString.
				connectionError = "Bad answer: " + e;
			}
			final Bundle finalResult = result;
			final CustomRequestException finalError = error;
			final String finalConnectionError = connectionError;
			mainHandler.post(() -> {
				// Iterates over a copy, so a callback that changes the request's listener list
				// does not disturb this loop.
				for (RequestListener l : new ArrayList<>(request.getListeners())) {
					// A server error is first logged through sendEventAboutCustomException, then
					// delivered.
					if (finalError != null) {
						l.sendEventAboutCustomException(request, finalError);
						l.onRequestCustomError(request, finalError);
					} else if (finalConnectionError != null)
						l.onRequestConnectionError(request, finalConnectionError);
					else
						l.onRequestFinished(request, finalResult == null ? new Bundle() : finalResult);
				}
			});
		});
	}

	/** Runs the request on the calling thread: its result, or null on any error. */
	public Bundle executeSyncSafe(Request request) {
		// Blocks the calling thread for the whole request.
		try {
			return request.execute();
		} catch (ErrorHandler.VerifiedErrorResult verified) {
			return verified.getDetails();
		} catch (Exception e) {
			return null;
		}
	}
}
