package ru.taltavia.faktura.utils

import android.util.Log

object FakturaLog {

    /** Only errors and asserts are logged (the testing-server flags are joined in with the network Request). */
    @JvmStatic
    fun canLog(level: Int): Boolean = level > Log.WARN

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (canLog(Log.DEBUG)) Log.d(tag, msg.toString())
    }
}
