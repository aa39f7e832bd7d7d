/*
 * Collects URI change events and calls onContentChanged for each one only while the detection's
 * activity reference still holds an activity; the URI itself is ignored.
 */
package ru.taltavia.faktura.multibank.util

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenshotChangeCollector(
    private val screenshotDetection: ScreenshotDetection
) : FlowCollector<Uri> {

    override suspend fun emit(value: Uri) {
        if (screenshotDetection.activityReference.get() != null) {
            screenshotDetection.onContentChanged()
        }
    }
}
