package ru.taltavia.faktura.multibank.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** Opens the system's screens for the app. */
public final class ActionUtils {

	private ActionUtils() {
	}

	/** The app's notification settings. */
	public static void goToNotificationsSettings(Activity activity) {
		if (activity == null) return;
		activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
				.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
	}

	/** The app's details in the settings, where permissions are given; the caller gets requestCode back. */
	@SuppressWarnings("deprecation")
	public static void goToPermissionSettings(Activity activity, Fragment caller, int requestCode, boolean newTask) {
		if (activity == null) return;
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
		if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (caller != null) caller.startActivityForResult(intent, requestCode);
		else activity.startActivityForResult(intent, requestCode);
	}
}
