/*
 * Runs MainActivity through start, log-in, password change, launcher shortcuts, the drawer and
 * back navigation, against a BankServer started before each test. The test package's helpers start
 * the app, type credentials, log in, close onboarding and wait for described conditions; after
 * each test the app is stopped, then the server. top reads currentFragment, the screen most
 * assertions inspect.
 */
package ru.taltavia.faktura.multibank.ui.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.enter
import ru.taltavia.faktura.multibank.idle
import ru.taltavia.faktura.multibank.closeOnboarding
import ru.taltavia.faktura.multibank.logIn
import ru.taltavia.faktura.multibank.startApp
import ru.taltavia.faktura.multibank.startServer
import ru.taltavia.faktura.multibank.stopApp
import ru.taltavia.faktura.multibank.waitFor
import ru.taltavia.faktura.multibank.model.forms.TextboxControl
import ru.taltavia.faktura.multibank.ui.fragment.ChangePasswordFragment
import ru.taltavia.faktura.multibank.ui.fragment.EnterModeFragment
import ru.taltavia.faktura.multibank.ui.fragment.PaymentByQrCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.ErrorFragment
import ru.taltavia.faktura.multibank.ui.fragment.MainPageFragment
import ru.taltavia.faktura.multibank.ui.fragment.PinCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.TransferByPhoneFragment
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragment
import ru.taltavia.faktura.multibank.ui.view.DrawerMenuLayout
import ru.taltavia.faktura.multibank.util.FakturaApp

/** S1-S3, S5: start, log-in against the bank server, the drawer, the launcher shortcut's link. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stopServer() {
        stopApp()
        server.stop()
    }

    private fun MainActivity.top(): Fragment? = currentFragment

    @Test
    fun startShowsEntryAndRightPasswordOpensFirstPage() {
        val activity = startApp()

        activity.enter("demo", "Demo1234")
        // Waits for the entry screen to go rather than for the first page, so landing on any other
        // screen fails the next assertion instead of timing out.
        waitFor("the first page") { activity.top() !is EnterModeFragment }
        assertTrue(activity.top() is MainPageFragment)
        assertTrue(activity.drawerMenu.isLogged)
        // A successful log-in stores the login in prefs under LOGIN_KEY.
        assertEquals("demo", FakturaApp.getPrefs().getString(EnterModeFragment.LOGIN_KEY, null))
    }

    @Test
    fun wrongPasswordShowsServersError() {
        val activity = startApp()
        activity.enter("demo", "wrong")
        // The error view belongs to the entry screen, which stays on top, so it can be looked up
        // before the server's answer arrives.
        val error = activity.top()!!.requireView().findViewById<TextView>(R.id.shell_enter_error)
        waitFor("the error") { error.visibility == View.VISIBLE }
        assertEquals("Неверный логин или пароль", error.text.toString())
        assertTrue(activity.top() is EnterModeFragment)
    }

    @Test
    fun temporaryPasswordOpensChangePasswordThenLogsIn() {
        val activity = startApp()
        activity.enter("demo", "Temp5678")
        waitFor("the password change") { activity.top() is ChangePasswordFragment }

        val view = activity.top()!!.requireView()
        // Before any input the error text is hidden and the change button is disabled.
        assertFalse(view.findViewById<View>(R.id.negative_result_text).isShown)
        assertFalse(view.findViewById<View>(R.id.change_password).isEnabled)
        view.findViewById<TextboxControl>(R.id.old_password).valueField.setText("Temp5678")
        view.findViewById<TextboxControl>(R.id.new_password).valueField.setText("NewPa1#word")
        view.findViewById<TextboxControl>(R.id.re_enter_new_password).valueField.setText("NewPa1#word")
        view.findViewById<View>(R.id.change_password).performClick()
        // logged in with the new password: the first page, with the PIN set-up on top of it
        waitFor("the first page") { activity.top() is PinCodeFragment }
        assertTrue(activity.supportFragmentManager.fragments.any { it is MainPageFragment })
    }

    @Test
    fun shortcutOpensItsScreenAfterLogIn() {
        // the app's start publishes the launcher shortcuts; the phone transfer's one opens the app
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("fps_shortcut", "phone_shortcut", "qr_shortcut"), shortcuts.map { it.id })
        val intent = shortcuts.first { it.id == "phone_shortcut" }.intent!!
        // The app starts with the phone shortcut's intent, and after log-in that screen must come
        // up.
        val activity = startApp(intent)
        activity.enter("demo", "Demo1234")
        waitFor("the shortcut's screen") { activity.top() is TransferByPhoneFragment }
    }

    /**
     * Searches only the rows the list currently holds as children, matching their name text
     * against the string resource. A missing item makes first throw NoSuchElementException.
     */
    private fun drawerItem(activity: MainActivity, name: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.menuItems)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.shell_drawer_item_name).text == activity.getString(name) }
    }

    @Test
    fun drawerOpensItsItemsAndExitReturnsToEntry() {
        val activity = startApp().logIn().closeOnboarding()

        // the desired action: WishMaker opens the transfer to China over the screen on top
        activity.findViewById<View>(R.id.desiredActionButton).performClick()
        idle()
        assertTrue(activity.top() is UnionPayTransferFragment)

        // a feature switch is written where the templates screen reads it
        activity.findViewById<CompoundButton>(R.id.groupPaymentFeatureToggle).isChecked = true
        assertTrue(FakturaApp.getPrefs().getBoolean(DrawerMenuLayout.GROUP_PAYMENT_FEATURE, false))

        drawerItem(activity, R.string.other_drawer_more).performClick()
        idle()
        assertTrue(activity.top() is ru.taltavia.faktura.multibank.ui.fragment.more_fragment.MoreFragment)

        drawerItem(activity, R.string.main_page).performClick()
        idle()
        assertTrue(activity.top() is MainPageFragment)

        drawerItem(activity, R.string.exit).performClick()
        idle()
        assertTrue(activity.top() is EnterModeFragment)
        // Exit leaves a single fragment in the container, so the screens stacked during the
        // session are gone.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.id == R.id.shell_fragment_container })
        assertFalse(activity.drawerMenu.isLogged)
    }

    @Test
    fun backGoesToTheScreenThatHandlesItItself() {
        // No log-in is needed here, since innerClick puts screens on the activity directly.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = PaymentByQrCodeFragment()
        activity.innerClick(first, null)
        activity.innerClick(TransferByPhoneFragment(), null)
        activity.innerClick(ErrorFragment.newInstance(R.drawable.ic_error, "Ошибка", null, 2), null)
        idle()

        // the error screen goes back two steps, past the screen under it
        activity.onBackPressed()
        idle()
        // Back lands on the very first screen instance, and currentScreenTag follows it.
        assertTrue(activity.top() === first)
        assertEquals("PaymentByQrCodeFragment", activity.currentScreenTag)
    }
}
