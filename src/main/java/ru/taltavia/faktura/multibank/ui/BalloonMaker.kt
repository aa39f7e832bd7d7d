/*
 * Records a one-time hint in the app's shared preferences: key marks it as done, and objectKey
 * names it in the analytics event.
 */
package ru.taltavia.faktura.multibank.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.analytics.Analytics

/** A hint offered once per key: the first call reports it and remembers the key; later calls do nothing. */
class BalloonMaker {

    fun showBalloon(view: View, owner: LifecycleOwner, objectKey: String, key: String) {
        val prefs = FakturaApp.getPrefs()
        if (prefs.getBoolean(key, false)) return
        Analytics.logEventWithInfo("balloon_shown", objectKey)
        // apply writes to disk in the background, but the flag reads as set at once.
        prefs.edit().putBoolean(key, true).apply()
    }
}
