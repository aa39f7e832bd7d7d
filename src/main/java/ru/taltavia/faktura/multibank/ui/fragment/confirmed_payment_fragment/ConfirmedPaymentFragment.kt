/*
 * Opens the plain payment confirmation screen. Its arguments hold the send result's data plus a
 * from-group flag, and the screen the payment came from is kept on the instance.
 */
package ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class ConfirmedPaymentFragment : PlainScreenFragment(R.string.screens_confirmed_payment_fragment) {
    /** The screen the payment was made from. */
    var from: Fragment? = null
        private set

    companion object {
        private const val FROM_GROUP = "from_group"

        /** [data] holds the completed operation under "op_inf". */
        fun newInstance(data: Bundle, from: Fragment, fromGroup: Boolean) = ConfirmedPaymentFragment().apply {
            // Bundle(data) copies the mappings, so adding the flag leaves the caller's bundle
            // unchanged.
            arguments = Bundle(data).apply { putBoolean(FROM_GROUP, fromGroup) }
            // Kept on the instance rather than in the arguments; only the factory sets it.
            this.from = from
        }
    }
}
