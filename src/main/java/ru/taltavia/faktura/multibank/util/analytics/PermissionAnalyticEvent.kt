/*
 * Logs one permission_granted or permission_denied event for each requested permission, with the
 * permission and the screen.
 */
package ru.taltavia.faktura.multibank.util.analytics

import android.content.pm.PackageManager
import android.os.Bundle

/** The user's answer to a permission request, one event per permission. */
object PermissionAnalyticEvent {

    @JvmStatic
    fun sendPermissionEvent(permissions: Array<out String>, grantResults: IntArray, screen: String) {
        // A missing result counts as denied: two permissions with one result log the second as
        // denied; empty arrays log nothing.
        permissions.forEachIndexed { i, permission ->
            val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
            Analytics.logEvent("permission_" + if (granted) "granted" else "denied", Bundle().apply {
                putString("permission", permission)
                putString("screen", screen)
            })
        }
    }
}
