/*
 * Checks that ScreenshotChangeCollector, given media change URIs, reports a new screenshot through
 * ScreenshotDetection's callback only once. A fake provider under the media authority answers
 * every query with the single row held in newest, so each emit sees whichever image the test set
 * last.
 */
package ru.taltavia.faktura.multibank.util

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenshotChangeCollectorTest {

    class Images : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { newest?.let { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun mediaChangeReportsANewScreenshotOnce() = runBlocking {
        Robolectric.setupContentProvider(Images::class.java, "media")
        val seen = mutableListOf<String>()
        val collector = ScreenshotChangeCollector(
            ScreenshotDetection(Robolectric.buildActivity(Activity::class.java).setup().get()) { seen += it.toString() })
        val changed = Uri.parse("content://media/external/images/media")

        // A camera photo is not reported.
        newest = arrayOf<Any>(4L, "IMG_0004.jpg", "DCIM/Camera/")
        collector.emit(changed)
        newest = arrayOf<Any>(5L, "Screenshot_20261214.png", "Pictures/Screenshots/")
        collector.emit(changed)
        // Emitting again while newest holds the same row adds nothing to seen.
        collector.emit(changed)

        assertEquals(listOf("content://media/external/images/media/5"), seen)
    }

    companion object {
        /**
         * Robolectric creates the provider, so the rows come from this shared field.
         */
        @JvmStatic
        var newest: Array<Any>? = null
    }
}
