/*
 * Builds the deposit close calculator screen with the deposit's id stored as a Long under
 * DEPOSIT_ID.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class DepositCloseCalculatorFragment : PlainScreenFragment(R.string.screens_deposit_close_calculator_fragment) {
    companion object {
        private const val DEPOSIT_ID = "deposit_id"

        fun newInstance(depositId: Long) = DepositCloseCalculatorFragment().apply { arguments = bundleOf(DEPOSIT_ID to depositId) }
    }
}
