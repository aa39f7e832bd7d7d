/*
 * Records analytics events as text lines: each public method turns its name and parameters into
 * "name {key=value, ...}", and record writes the line to Logcat under "analytics" and adds it to
 * recordedEvents. ACTION supplies shared event names such as "click".
 */
package ru.taltavia.faktura.multibank.util.analytics

import android.os.Bundle
import android.util.Log

/**
 * The app's analytics: events are written to the log and the last ones are kept in memory
 * (recordedEvents); nothing is sent to an outside service.
 */
object Analytics {
    private const val TAG = "analytics"
    private const val KEEP = 200

    enum class ACTION(val value: String) {
        CLICK("click"),
        NEGATIVE_CLICK("negative_click"),
        POSITIVE_CLICK("positive_click"),
        SUCCESS("success"),
        CANCELED_BY_USER("canceled_by_user"),
        ERROR("error")
    }

    /** The last events, oldest first, as "name {params}". */
    @JvmStatic
    val recordedEvents: MutableList<String> = ArrayList()

    private fun record(name: String, params: Any?) {
        val line = if (params == null) name else "$name $params"
        synchronized(recordedEvents) {
            recordedEvents.add(line)
            // Past 200 the oldest line is removed, so the 201st event evicts the first; readers on
            // other threads should hold the same lock.
            if (recordedEvents.size > KEEP) recordedEvents.removeAt(0)
        }
        Log.d(TAG, line)
    }

    /**
     * A null bundle gives null, so the line is just the name; an empty one gives "{}".
     */
    private fun Bundle?.text(): String? = this?.keySet()?.joinToString(", ", "{", "}") { "$it=${this.get(it)}" }

    @JvmStatic
    fun logEvent(name: String) = record(name, null)

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) = record(name, params.text())

    @JvmStatic
    fun logEventWithInfo(name: String, info: String?) = record(name, "{info=$info}")

    @JvmStatic
    fun logEventToExternal(name: String, params: Bundle?) = record(name, params.text())

    @JvmStatic
    fun logEventPush(action: String, category: String, label: String?) = record("push_$action", "{category=$category, label=$label}")

    /**
     * "main" with a bundle holding tab=1 gives "screen_view {screen=main, tab=1}"; without params
     * only the screen is listed.
     */
    @JvmStatic
    fun onScreenView(screenName: String, params: Bundle?) = record("screen_view", "{screen=$screenName${params.text()?.let { ", $it" } ?: ""}}")

    /**
     * A given map is used instead of the bundle.
     */
    @JvmStatic
    fun sendAnalyticsEvent(name: String, params: Bundle?, map: Map<String, Any>?) = record(name, map ?: params.text())
}
