package ru.taltavia.faktura.multibank.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.LoginResponse
import ru.taltavia.faktura.multibank.ui.fragment.EnterModeFragment
import ru.taltavia.faktura.multibank.ui.fragment.PaymentByQrCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_fragment.FpsFragment
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.TransferByPhoneFragment

/**
 * The launcher activity. At start the entry screen opens; after log-in the first page. Launcher
 * shortcuts (action "shortcut_deep_link", data .../linksPage/<link>) open the screen the link
 * names once the user is logged in.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity() {

    var isLogged = false
        private set
    private var pendingLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showRootFragment(EnterModeFragment())
        } else {
            isLogged = savedInstanceState.getBoolean(LOGGED_KEY)
        }
        onShortcut(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOGGED_KEY, isLogged)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onShortcut(intent)
    }

    private fun onShortcut(intent: Intent?) {
        if (intent?.action != SHORTCUT_ACTION) return
        val segments = intent.data?.pathSegments ?: return
        if (segments.size != 2 || segments[0] != LINKS_PAGE) return
        pendingLink = segments[1]
        if (isLogged) openPendingLink()
    }

    private fun openPendingLink() {
        val fragment: Fragment? = when (pendingLink) {
            LINK_FPS -> FpsFragment()
            LINK_PHONE -> TransferByPhoneFragment()
            LINK_QR -> PaymentByQrCodeFragment()
            else -> null
        }
        pendingLink = null
        fragment?.let { innerClick(it, null) }
    }

    override fun onLogin(loginResponse: LoginResponse?, fragment: Fragment?) {
        isLogged = true
        showRootFragment(MainPagePlaceholder())
        fragment?.let { innerClick(it, null) }
        openPendingLink()
    }

    /** Stands for the main page until MainPageFragment is in the build. */
    class MainPagePlaceholder : PlainScreenFragment(R.string.main_page)

    companion object {
        const val SHORTCUT_ACTION = "shortcut_deep_link"
        private const val LINKS_PAGE = "linksPage"
        private const val LINK_FPS = "otherOtherBankByPhone"
        private const val LINK_PHONE = "transferByPhone"
        private const val LINK_QR = "QRcode"
        private const val LOGGED_KEY = "main_activity_logged"
    }
}
