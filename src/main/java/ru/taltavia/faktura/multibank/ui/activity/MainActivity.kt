/*
 * Wires the drawer to BaseActivity's screen stack and turns shortcut intents into screens.
 * onCreate links both toolbars to the drawer, sets up shortcuts and reads the launch intent, and
 * onNewIntent reads later ones. A link that arrives before log-in waits in pendingLink until
 * onLogin opens it; one that arrives while logged in opens at once.
 */
package ru.taltavia.faktura.multibank.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.LoginResponse
import ru.taltavia.faktura.multibank.ui.fragment.EnterModeFragment
import ru.taltavia.faktura.multibank.ui.fragment.PaymentByQrCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.PinCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_fragment.FpsFragment
import ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment.GreetingsFragment
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.TransferByPhoneFragment
import ru.taltavia.faktura.multibank.ui.view.DrawerMenuLayout
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.shortcuts.Shortcuts

/**
 * The launcher activity and the drawer's host. At start the drawer opens its entry screen; after
 * log-in its first page; its exit item goes back to the entry screen. Launcher shortcuts (action
 * "shortcut_deep_link", data .../linksPage/<link>) open the screen the link names once the user is
 * logged in.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), DrawerMenuLayout.Host {

    private lateinit var drawerLayout: DrawerLayout
    lateinit var drawerMenu: DrawerMenuLayout
        private set
    /**
     * Holds at most one link, so a newer shortcut replaces one still waiting.
     */
    private var pendingLink: String? = null

    val isLogged: Boolean
        get() = drawerMenu.isLogged

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawerLayout = findViewById(R.id.shell_drawer_layout)
        drawerMenu = findViewById(R.id.shell_drawer_menu)
        // Each toolbar gets its own toggle, so the drawer button works on whichever of the two is
        // showing.
        for (id in intArrayOf(R.id.shell_toolbar, R.id.shell_new_toolbar)) {
            ActionBarDrawerToggle(this, drawerLayout, findViewById<Toolbar>(id),
                    R.string.shell_drawer_open, R.string.shell_drawer_close).syncState()
        }
        // Only on a fresh start; after recreation the fragment manager restores the screens.
        if (savedInstanceState == null) {
            // the entry screen the drawer picks
            drawerMenu.unLogged(true)
        }
        // the launcher shortcuts that remote config lists (app shortcuts exist from API 25)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            Shortcuts.setUp(this, FakturaApp.getInstance().firebaseRemoteConfig.getString(SHORTCUTS_KEY))
        // The launch intent is checked too, so a shortcut that starts the app counts, not only one
        // that reaches it while running.
        onShortcut(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onShortcut(intent)
    }

    private fun onShortcut(intent: Intent?) {
        if (intent?.action != SHORTCUT_ACTION) return
        val segments = intent.data?.pathSegments ?: return
        // Needs exactly two segments with linksPage first. For linksPage/QRcode the link is
        // QRcode; linksPage alone or a longer path is ignored.
        if (segments.size != 2 || segments[0] != LINKS_PAGE) return
        pendingLink = segments[1]
        // When logged out, the link stays until onLogin calls openPendingLink.
        if (isLogged) openPendingLink()
    }

    private fun openPendingLink() {
        val fragment: Fragment? = when (pendingLink) {
            LINK_FPS -> FpsFragment()
            LINK_PHONE -> TransferByPhoneFragment()
            LINK_QR -> PaymentByQrCodeFragment()
            else -> null
        }
        // Cleared before opening, and for unknown names too, so a link opens at most once and an
        // unknown one is dropped.
        pendingLink = null
        fragment?.let { innerClick(it, null) }
    }

    override fun onDrawerItemClick(fragment: Fragment, mainFragment: Boolean, count: Int) {
        drawerLayout.closeDrawer(GravityCompat.START)
        // These three screens make the enter/exit item. Any other screen opens as a root when
        // mainFragment is set, and on top otherwise.
        if (fragment is EnterModeFragment || fragment is PinCodeFragment || fragment is GreetingsFragment) {
            // the enter/exit item: an exit goes back to the entry screen, which opens as the root
            if (isLogged) drawerMenu.unLogged(true) else showRootFragment(fragment)
        } else if (mainFragment) {
            showRootFragment(fragment)
        } else {
            innerClick(fragment, null)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        // Shown by tag only, so the dialog has no container id and getLastInBackStack skips it.
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    override fun onLogin(loginResponse: LoginResponse?, fragment: Fragment?) {
        // Order matters: the drawer switches to logged first, the root is its first page, then the
        // passed screen and the pending link stack above it, with the link last.
        drawerMenu.logged()
        showRootFragment(drawerMenu.firstPageAfterLogin)
        drawerMenu.selectPreviousView()
        fragment?.let { innerClick(it, null) }
        openPendingLink()
    }

    override fun onBackPressed() {
        // An open drawer takes the back press before any screen does.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }

    companion object {
        const val SHORTCUT_ACTION = "shortcut_deep_link"
        const val SHORTCUTS_KEY = "shortcuts"
        /**
         * Link names as the shortcut path carries them; openPendingLink maps each to its screen.
         */
        private const val LINKS_PAGE = "linksPage"
        private const val LINK_FPS = "otherOtherBankByPhone"
        private const val LINK_PHONE = "transferByPhone"
        private const val LINK_QR = "QRcode"
    }
}
