/*
 * Checks whether code runs in the main process. By default Android names that process after the
 * package, so any process with another name gives false.
 */
package ru.taltavia.faktura.multibank.util

import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Хелпер для определения активного процесса приложения.
 */
class ProcessHelper {

    fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName()
    }

    private fun getProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Before API 28, the hidden static ActivityThread.currentProcessName is called by
            // reflection, so invoke takes a null receiver.
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val currentProcessNameMethod =
                activityThreadClass.getDeclaredMethod("currentProcessName")
            currentProcessNameMethod.invoke(null) as String
        }
    }
}
