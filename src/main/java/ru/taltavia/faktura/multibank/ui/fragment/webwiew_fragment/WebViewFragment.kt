/*
 * Hosts one web page in a WebView built in code as the fragment's whole view. newInstance and
 * withArguments fill the arguments with the url, title resource and flag, and onCreateView loads
 * the url. The client then decides, per navigation, whether to load it in place or hand it to
 * onResultUrl.
 */
package ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

/**
 * A web page in a WebView, under its title; links inside the page open in it. The China client
 * ([setClientUnionPay]) hands the url the page goes to off its own path (its form is done) to
 * [onResultUrl] and closes.
 */
open class WebViewFragment(@StringRes private val ownTitle: Int = R.string.screens_web_view_fragment) : BaseFragment() {
    /** Called with the url the page ends on. */
    var onResultUrl: ((String?) -> Unit)? = null

    /**
     * requireArguments throws IllegalStateException on an instance built without newInstance or
     * withArguments.
     */
    fun setClientUnionPay(clientUnionPay: Boolean) {
        requireArguments().putBoolean(CLIENT_UNION_PAY, clientUnionPay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null url leaves the WebView blank, because loadUrl below is skipped.
        val start = arguments?.getString(URL)
        val webView = WebView(requireContext())
        webView.webViewClient = object : WebViewClient() {
            // The String overload still runs on newer Android, because the default
            // WebResourceRequest overload forwards to it.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val result = onResultUrl
                // Only a path change is handed off. With a start path of /a, a move to /a?step=2
                // loads in place, while a move to /b goes to the callback and the screen closes.
                // Missing arguments or a null callback also mean loading in place.
                if (result == null || arguments?.getBoolean(CLIENT_UNION_PAY) != true || Uri.parse(url).path == Uri.parse(start).path) return false
                result(url)
                onBackPressed()
                return true
            }
        }
        start?.let { webView.loadUrl(it) }
        return webView
    }

    /**
     * ownTitle is the constructor's resource, so a subclass sets its fallback title by passing its
     * own, as PersonalCabinetLoyaltyWebViewFragment does.
     */
    override fun setTitle() {
        setTitle(PlainScreenFragment.titleOf(this, ownTitle))
    }

    companion object {
        private const val URL = "url"
        private const val FLAG = "flag"
        private const val CLIENT_UNION_PAY = "client_union_pay"

        /** [flag]: the flag that the callers pass with the url, kept as it is. */
        internal fun <T : WebViewFragment> T.withArguments(url: String?, @StringRes title: Int, flag: Boolean) = apply {
            // Replaces the whole bundle, so setClientUnionPay must run after this or its value is
            // lost. Because the function is generic, it returns the subclass's own type.
            arguments = bundleOf(URL to url, PlainScreenFragment.TITLE_RES to title, FLAG to flag)
        }

        fun newInstance(url: String?, @StringRes title: Int, flag: Boolean) = WebViewFragment().withArguments(url, title, flag)

        fun newInstance(url: String?, @StringRes title: Int, flag: Boolean, onResultUrl: (String?) -> Unit) =
            newInstance(url, title, flag).also { it.onResultUrl = onResultUrl }
    }
}
