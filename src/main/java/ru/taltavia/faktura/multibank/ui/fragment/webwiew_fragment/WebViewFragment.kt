package ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

open class WebViewFragment(@StringRes ownTitle: Int = R.string.screens_web_view_fragment) : PlainScreenFragment(ownTitle) {
    /** Called with the url the page ends on. */
    var onResultUrl: ((String?) -> Unit)? = null

    fun setClientUnionPay(clientUnionPay: Boolean) {
        requireArguments().putBoolean(CLIENT_UNION_PAY, clientUnionPay)
    }

    companion object {
        private const val URL = "url"
        private const val FLAG = "flag"
        private const val CLIENT_UNION_PAY = "client_union_pay"

        /** [flag]: the flag that the callers pass with the url, kept as it is. */
        internal fun <T : WebViewFragment> T.withArguments(url: String?, @StringRes title: Int, flag: Boolean) = apply {
            arguments = bundleOf(URL to url, TITLE_RES to title, FLAG to flag)
        }

        fun newInstance(url: String?, @StringRes title: Int, flag: Boolean) = WebViewFragment().withArguments(url, title, flag)

        fun newInstance(url: String?, @StringRes title: Int, flag: Boolean, onResultUrl: (String?) -> Unit) =
            newInstance(url, title, flag).also { it.onResultUrl = onResultUrl }
    }
}
