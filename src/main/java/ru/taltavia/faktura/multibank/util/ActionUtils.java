/*
 * Static helpers that build system intents. Each takes the caller's Activity or Context, fills in
 * the app's package name where needed, and starts the intent. getUriForFile and sendPdfFile pair
 * up: the first gives the content URI that the second shares.
 */
package ru.taltavia.faktura.multibank.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/** Opens the system's screens for the app, and hands the app's files to other apps. */
public final class ActionUtils {

	private ActionUtils() {
	}

	/** The app's notification settings. */
	public static void goToNotificationsSettings(Activity activity) {
		// A null activity makes the call do nothing, so a fragment that has lost its activity can
		// call this without a check.
		if (activity == null) return;
		// This action together with EXTRA_APP_PACKAGE opens this app's own notification page; the
		// action exists from API 26.
		activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
				.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
	}

	/** The app's details in the settings, where permissions are given; the caller gets requestCode back. */
	@SuppressWarnings("deprecation")
	public static void goToPermissionSettings(Activity activity, Fragment caller, int requestCode, boolean newTask) {
		if (activity == null) return;
		// The package: URI picks which app's details page opens.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
		// With NEW_TASK the settings open in their own task, and the platform delivers a cancelled
		// result for requestCode at once rather than when the user comes back.
		if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Starting through the fragment routes the result to the fragment's onActivityResult;
		// otherwise the activity receives it.
		if (caller != null) caller.startActivityForResult(intent, requestCode);
		else activity.startActivityForResult(intent, requestCode);
	}

	/** A content address of the app's own file that other apps may read (the app's file provider). */
	public static Uri getUriForFile(Context context, File file) {
		// The authority is the package name plus ".fileprovider" and must match the provider
		// declared for the app. A file outside the provider's configured paths makes FileProvider
		// throw IllegalArgumentException.
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}

	/** Offers the PDF to the apps that can take it, under the title. */
	public static void sendPdfFile(Context context, Uri uri, @StringRes int title) {
		// The read grant on the intent lets whichever app receives it open the content URI.
		Intent send = new Intent(Intent.ACTION_SEND)
				.setType("application/pdf")
				.putExtra(Intent.EXTRA_STREAM, uri)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent chooser = Intent.createChooser(send, context.getString(title));
		// A context that isn't an Activity has no task to start into, so NEW_TASK is required
		// there.
		if (!(context instanceof Activity))
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/** The filter of the broadcasts of this action. */
	public static IntentFilter createIntentFilter(String action) {
		// Builds a new filter on each call, matching only that one action.
		return new IntentFilter(action);
	}
}
