/*
 * Logs a tap as an event named by the action, "click" unless another ACTION value is passed, with
 * the screen and view as parameters.
 */
package ru.taltavia.faktura.multibank.util.analytics

import android.os.Bundle

/** A tap on a view of a screen, for analytics. */
object AnalyticsClickView {

    @JvmStatic
    @JvmOverloads
    fun sendClickViewEventWithMethodName(screen: String, view: String, method: String = Analytics.ACTION.CLICK.value) {
        Analytics.logEvent(method, Bundle().apply {
            putString("screen", screen)
            putString("view", view)
        })
    }
}
