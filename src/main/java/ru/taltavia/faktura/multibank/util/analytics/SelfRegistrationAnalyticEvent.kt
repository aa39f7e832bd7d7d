/*
 * Logs a self-registration result as self_registration_success or self_registration_error with the
 * form type.
 */
package ru.taltavia.faktura.multibank.util.analytics

import android.os.Bundle

/** The outcome of a self-registration step: the form type, success, and the error if any. */
object SelfRegistrationAnalyticEvent {

    @JvmStatic
    fun sendEvent(registrationFormType: Int, success: Boolean, error: String?) {
        Analytics.logEvent("self_registration_" + if (success) "success" else "error", Bundle().apply {
            putInt("registration_form_type", registrationFormType)
            // The error key is added only when error text is given.
            error?.let { putString("error", it) }
        })
    }
}
