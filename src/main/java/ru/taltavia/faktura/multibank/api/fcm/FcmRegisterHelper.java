/*
 * Shows a one-off local notification whose text comes from a string resource, titled with the
 * app's name and posted on the app's own channel.
 */
package ru.taltavia.faktura.multibank.api.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ru.taltavia.faktura.multibank.R;

/** Push notifications: here, the app's own local notice. */
public class FcmRegisterHelper {
	private static final String CHANNEL = "faktura_local";
	private static int nextId = 1;

	/** Posts the text as a notification of the app. */
	public static void sendLocalNotification(Context context, int text) {
		// Channels exist only from Android O on. The channel is created on every call, and
		// re-creating an existing channel does not duplicate it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			context.getSystemService(NotificationManager.class).createNotificationChannel(
					new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		// Each call takes a new id, so notices stack instead of replacing each other. The counter
		// is static and restarts at 1 with the process.
		NotificationManagerCompat.from(context).notify(nextId++, new NotificationCompat.Builder(context, CHANNEL)
				.setSmallIcon(R.drawable.ic_transfer_or_pay)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(text))
				.setAutoCancel(true)
				.build());
	}
}
