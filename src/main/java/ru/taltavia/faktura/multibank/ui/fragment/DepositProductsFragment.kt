/*
 * Builds the deposit products screen for opening a deposit and keeps the source string under
 * SOURCE; @JvmStatic lets Java callers call the factory directly.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class DepositProductsFragment : PlainScreenFragment(R.string.screens_deposit_products_fragment) {
    companion object {
        private const val SOURCE = "source"

        /** [source] tells where the opening started, e.g. "_finances_list". */
        @JvmStatic
        fun newFragmentForOpenDeposit(source: String) =
            DepositProductsFragment().apply { arguments = bundleOf(SOURCE to source) }
    }
}
