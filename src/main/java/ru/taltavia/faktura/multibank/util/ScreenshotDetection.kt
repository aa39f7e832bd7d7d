/*
 * Detects screenshots by watching MediaStore's images. start registers a content observer inside a
 * callbackFlow collected on the caller's scope and hands each change to a
 * ScreenshotChangeCollector built with this object; onContentChanged reads the newest image and
 * calls the callback when its path or name contains "screenshot". stop cancels the collection,
 * which unregisters the observer. Once the weakly held activity is gone, start and
 * onContentChanged do nothing.
 */
package ru.taltavia.faktura.multibank.util

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Watches the device's images while the activity lives and calls [onScreenshot] with each new
 * image whose name or folder says it is a screenshot.
 */
class ScreenshotDetection(activity: Activity, private val onScreenshot: (Uri) -> Unit) {

    val activityReference = WeakReference(activity)
    /**
     * The last reported image, so repeated notifications for one screenshot fire the callback
     * once.
     */
    private var lastScreenshot: Uri? = null
    private var job: Job? = null

    /** Relays media changes through [ScreenshotChangeCollector] until [stop]. */
    fun start(scope: CoroutineScope) {
        val activity = activityReference.get() ?: return
        // Cancelling the earlier collection keeps one observer registered even when start is
        // called twice.
        job?.cancel()
        val changes = callbackFlow {
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    // A change without a Uri is sent as the whole collection; trySend drops a
                    // change when the buffer is full rather than block the main thread.
                    trySend(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }
            }
            // Descendants are included, so changes to single images under the collection are
            // reported.
            activity.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
            // The flow stays open until the collecting job is cancelled, then unregisters the
            // observer.
            awaitClose { activity.contentResolver.unregisterContentObserver(observer) }
        }
        job = scope.launch { changes.collect(ScreenshotChangeCollector(this@ScreenshotDetection)) }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    /** Looks at the newest image; a screenshot not seen before is reported once. */
    fun onContentChanged() {
        val activity = activityReference.get() ?: return
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA)
        // Newest first by DATE_ADDED, so only the first row is read.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use { cursor ->
            if (!cursor.moveToFirst()) return
            // Column 2 is RELATIVE_PATH from Android 10, else DATA, the full file path;
            // "Pictures/Screenshots/" and "Screenshot_1.png" give
            // "Pictures/Screenshots//Screenshot_1.png", which matches.
            val name = "${cursor.getString(2).orEmpty()}/${cursor.getString(1).orEmpty()}"
            if (!name.contains("screenshot", ignoreCase = true)) return
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0).toString())
            if (uri == lastScreenshot) return
            lastScreenshot = uri
            onScreenshot(uri)
        }
    }
}
