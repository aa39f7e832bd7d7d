/*
 * Opens the plain PIN code screen, either for entering a PIN or, with newPin true, for setting one
 * up. isNeedConfigurePin reads the "has_user_pin_code?" preference with false as its default, so a
 * missing preference returns the setup screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.util.FakturaApp

class PinCodeFragment : PlainScreenFragment(R.string.screens_pin_code_fragment) {
    companion object {
        /** Set in the preferences when the user has logged in with the PIN code. */
        const val HAS_LOGGED_BY_PIN_KEY = "pin_code_fragment_has_logged_pin"
        /**
         * Holds the newPin flag given to newInstance.
         */
        private const val NEW_PIN = "new_pin"

        /** [newPin]: the user sets up a new PIN code. */
        @JvmStatic
        fun newInstance(newPin: Boolean) = PinCodeFragment().apply { arguments = bundleOf(NEW_PIN to newPin) }

        /**
         * What to open after a log-in with the password: the set-up of a PIN code while the user
         * has none, else nothing (null).
         */
        @JvmStatic
        fun isNeedConfigurePin(): Fragment? =
            if (FakturaApp.getPrefs().getBoolean("has_user_pin_code?", false)) null else newInstance(true)
    }
}
