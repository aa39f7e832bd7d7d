/*
 * Gives dialogs overridable analytics names and one method that logs an action under a prefixed
 * event name.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import androidx.fragment.app.DialogFragment
import ru.taltavia.faktura.multibank.util.analytics.Analytics

/**
 * Base of the app's dialogs: names the dialog for analytics by its title and text, and logs an
 * event for an action taken in it.
 */
open class BaseAnalyticDialog : DialogFragment() {

    open fun getTitleAnalytics(): String = javaClass.simpleName

    open fun getTextAnalytics(): String = ""

    /** True when the dialog logs its actions itself. */
    open fun isCustomAnalyticsAction(): Boolean = false

    fun sendAnalyticsDialogEvent(action: String) {
        // E.g. action ok on a dialog without its own title logs dialog_ok with the class's simple
        // name.
        Analytics.logEventWithInfo("dialog_$action", getTitleAnalytics())
    }
}
