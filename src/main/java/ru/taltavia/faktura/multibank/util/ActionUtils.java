package ru.taltavia.faktura.multibank.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;

import java.io.File;

/** Hands the app's files to other apps. */
public final class ActionUtils {
	private ActionUtils() {
	}

	/** A content address of the app's own file that other apps may read (the app's file provider). */
	public static Uri getUriForFile(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}

	/** Offers the PDF to the apps that can take it, under the title. */
	public static void sendPdfFile(Context context, Uri uri, @StringRes int title) {
		Intent send = new Intent(Intent.ACTION_SEND)
				.setType("application/pdf")
				.putExtra(Intent.EXTRA_STREAM, uri)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent chooser = Intent.createChooser(send, context.getString(title));
		if (!(context instanceof Activity))
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/** The filter of the broadcasts of this action. */
	public static IntentFilter createIntentFilter(String action) {
		return new IntentFilter(action);
	}
}
