/*
 * A WebViewFragment with its own fallback title resource. It is built through the shared
 * withArguments, so it carries the same url, title and flag arguments.
 */
package ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.personal_cabinet_loyalty

import androidx.annotation.StringRes
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment.Companion.withArguments

class PersonalCabinetLoyaltyWebViewFragment : WebViewFragment(R.string.screens_personal_cabinet_loyalty_web_view_fragment) {
    /**
     * Writes into the bundle that newInstance set, so call it after newInstance. On an instance
     * without arguments, requireArguments throws IllegalStateException.
     */
    fun setNeedInnerNavigation(needInnerNavigation: Boolean) {
        requireArguments().putBoolean(NEED_INNER_NAVIGATION, needInnerNavigation)
    }

    companion object {
        private const val NEED_INNER_NAVIGATION = "need_inner_navigation"

        fun newInstance(url: String, @StringRes title: Int, flag: Boolean) =
            PersonalCabinetLoyaltyWebViewFragment().withArguments(url, title, flag)
    }
}
