/*
 * Builds DpLoanWebViewFragment with the url, null allowed, stored in its arguments under URL.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class DpLoanWebViewFragment : PlainScreenFragment(R.string.screens_dp_loan_web_view_fragment) {
    companion object {
        private const val URL = "url"

        fun newInstance(url: String?) = DpLoanWebViewFragment().apply { arguments = bundleOf(URL to url) }
    }
}
