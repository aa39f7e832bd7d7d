/*
 * Decides which log levels are written from two static flags in Request, read on every call, and
 * wraps Log.d behind that decision.
 */
package ru.taltavia.faktura.utils

import android.util.Log
import ru.taltavia.faktura.network.request.Request

object FakturaLog {

    /** Against a testing server every level is logged, otherwise only errors and asserts. */
    @JvmStatic
    fun canLog(level: Int): Boolean = Request.START_WITH_TESTING_URL || Request.IS_TESTING_URL_DEMO || level > Log.WARN

    @JvmStatic
    fun d(tag: String, msg: String?) {
        // With the flags off, DEBUG (3) fails the level > WARN (5) test and ERROR (6) passes. A
        // null msg is logged as the text "null".
        if (canLog(Log.DEBUG)) Log.d(tag, msg.toString())
    }
}
