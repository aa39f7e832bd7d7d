/*
 * Creates a file in the public Downloads folder and copies a stream into it. getNewFileUri comes
 * first: from Android 10 it adds a row to MediaStore's Downloads collection and returns its
 * content Uri; before that it returns a file Uri in the Downloads directory. recordStreamByUri
 * then opens that Uri through the app's content resolver and fills it, so both calls need
 * FakturaApp's context.
 */
package ru.taltavia.faktura.multibank.util;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files the app saves for the user: in the device's Downloads. */
public final class FileUtils {
	private FileUtils() {
	}

	/** A new file in Downloads with this name (the system's Downloads collection from Android 10). */
	public static Uri getNewFileUri(String fileName) throws IOException {
		// The row gets only a display name, so MediaStore chooses the folder; a null insert result
		// becomes an IOException instead of being returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
			Uri uri = FakturaApp.getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
			if (uri == null)
				throw new IOException("Downloads refused " + fileName);
			return uri;
		}
		// The folder is created when missing, but the file is not created here, and the same name
		// always gives the same Uri, so a later write replaces an earlier file.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		if (!dir.exists() && !dir.mkdirs())
			throw new IOException("No Downloads folder");
		return Uri.fromFile(new File(dir, fileName));
	}

	/** Writes the whole stream into the file and closes the stream. */
	public static void recordStreamByUri(InputStream in, Uri uri) throws IOException {
		// Both streams are try-with-resources, so the input is closed even when opening the output
		// throws or yields null.
		try (InputStream input = in;
			 OutputStream out = FakturaApp.getContext().getContentResolver().openOutputStream(uri)) {
			if (out == null)
				throw new IOException("Cannot write " + uri);
			byte[] buffer = new byte[8192];
			// Copies in 8 KiB chunks until read reports the end with -1.
			for (int n; (n = input.read(buffer)) > 0; )
				out.write(buffer, 0, n);
		}
	}
}
