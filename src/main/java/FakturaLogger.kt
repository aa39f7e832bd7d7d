/*
 * Writes Logcat debug messages, gated by FakturaLog.canLog, with helpers that add a method banner,
 * the thread name or the time since a shared start mark; call resetStartTime first, since
 * startTime starts at 0.
 */
import android.util.Log

import java.util.Date

import ru.taltavia.faktura.network.request.Request
import ru.taltavia.faktura.utils.FakturaLog

object FakturaLogger {

    var startTime = 0L

    var TAG = "faktura_logs"

    fun canLog(level: Int): Boolean {
        // Levels above WARN always pass; lower levels pass only when a Request testing flag is
        // set.
        return Request.START_WITH_TESTING_URL || level > Log.WARN || Request.IS_TESTING_URL_DEMO
    }

    fun log(message: String) {
        if (FakturaLog.canLog(Log.DEBUG)) {
            Log.d(TAG, message)
        }
    }

    fun log(message: String, tag: String) {
        if (FakturaLog.canLog(Log.DEBUG)) {
            Log.d(tag, message)
        }
    }

    fun logMethod(method: String) {
        log("====== $method ======")
    }

    fun logMethodAndRestart(method: String) {
        log("====== $method ======")
        resetStartTime()
    }

    fun logWithTime(message: String) {
        val time = Date().time - startTime
        // Splits elapsed milliseconds into seconds and remainder, e.g. 2350 prints "2 SEC 350 ms".
        log("${time / 1000} SEC ${time - 1000 * (time / 1000)} ms " + message)
    }

    fun logWithTimeAndThread(message: String) {
        logWithTime("$message in [${Thread.currentThread().name}]")
    }

    fun logWithThread(message: String) {
        log("$message in [${Thread.currentThread().name}]")
    }

    fun resetStartTime() {
        startTime = Date().time
    }
}
