/*
 * Builds the credit products screen with a ppr id and, from one factory, a url_variants flag;
 * newInstance leaves URL_VARIANTS out of the arguments altogether.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class CreditProductsFragment : PlainScreenFragment(R.string.screens_credit_products_fragment) {
    companion object {
        private const val PPR_ID = "ppr_id"
        private const val URL_VARIANTS = "url_variants"

        /**
         * Here pprId may be null, while newInstance takes a non-null one.
         */
        @JvmStatic
        fun newInstanceUrlVariants(pprId: String?, urlVariants: Boolean) =
            CreditProductsFragment().apply { arguments = bundleOf(PPR_ID to pprId, URL_VARIANTS to urlVariants) }

        @JvmStatic
        fun newInstance(pprId: String) = CreditProductsFragment().apply { arguments = bundleOf(PPR_ID to pprId) }
    }
}
