/*
 * Shared helpers for the screen tests. They start the local bank server and point the app's
 * requests at it, drive MainActivity from the greeting through the log-in to the main page, and
 * wait for work on the main looper and on the request threads. Robolectric's main looper runs only
 * when idled, so every step that clicks or posts is followed by idle() or waitFor. A test calls
 * startApp, then enter or logIn, and calls stopApp at its end to destroy the activity recorded in
 * started.
 */
package ru.taltavia.faktura.multibank

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.ThreadPoolExecutor
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.EnterModeFragment
import ru.taltavia.faktura.multibank.ui.fragment.MainPageFragment
import ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment.GreetingsFragment
import ru.taltavia.faktura.multibank.ui.fragment.onboarding.OnBoardingDialog

// The app's start in the screen tests: the bank server, the main looper, the greeting and log-in screens.

fun startServer(): BankServer = BankServer.start(0).also { Request.setBaseUrl(it.baseUrl) }

/**
 * Runs every task already queued or due on the main looper, on the test thread.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main thread until [done] holds (the requests run on other threads). */
fun waitFor(what: String, done: () -> Boolean) {
    // Polls about every 10 ms for at most 10 000 ms. The condition is tested before the deadline,
    // so one that holds on the last pass still succeeds.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** Idles until no request runs on the request manager's threads, so every answer sent so far has come. */
fun waitForRequests() {
    // Reads the private field executor of the RequestManager returned by from() through
    // reflection; renaming that field makes this throw NoSuchFieldException.
    val executor = RequestManager::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(RequestManager.from()) as ThreadPoolExecutor
    waitFor("the requests answered") { executor.activeCount == 0 }
    // One more idle delivers the callbacks that the last finished request posted to the main
    // thread.
    idle()
}

/** The app that a test started last. */
private var started: ActivityController<MainActivity>? = null

/** Destroys the app that the test started, so that its screens take no part in the next test. */
fun stopApp() {
    // A second call does nothing, since started is cleared.
    started?.destroy()
    started = null
}

/** Starts the app; the drawer's entry screen on a fresh install is the greeting, which leads to the log-in. */
fun startApp(intent: Intent? = null, controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()): MainActivity {
    // Recorded before the assertions, so stopApp can destroy the activity even when one of them
    // fails.
    started = controller
    val activity = controller.get()
    // setup() has already run the activity through resume; idling lets the first fragment
    // transaction land before currentFragment is read.
    idle()
    assertTrue(activity.currentFragment is GreetingsFragment)
    activity.currentFragment!!.requireView().findViewById<View>(R.id.shell_greetings_enter).performClick()
    idle()
    assertTrue(activity.currentFragment is EnterModeFragment)
    return activity
}

fun MainActivity.enter(login: String, password: String) {
    // Works only while the current fragment is the log-in screen, as startApp leaves it; otherwise
    // findViewById returns null and setText throws.
    val view = currentFragment!!.requireView()
    view.findViewById<EditText>(R.id.shell_enter_login).setText(login)
    view.findViewById<EditText>(R.id.shell_enter_password).setText(password)
    view.findViewById<View>(R.id.shell_enter_button).performClick()
}

/** Logs in as the demo client; the log-in opens the drawer's first page, the main page. */
fun MainActivity.logIn() = apply {
    enter("demo", "Demo1234")
    // The log-in request runs off the main thread, hence the polling wait instead of a single
    // idle.
    waitFor("the first page") { currentFragment is MainPageFragment }
}

/**
 * Dialogs on the activity's fragment manager win; the current fragment's child dialogs are
 * consulted only when there are none.
 */
fun MainActivity.shownDialog(): DialogFragment? = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
    ?: currentFragment?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()

/** Closes the location onboarding that follows a password log-in, as by the back key. */
fun MainActivity.closeOnboarding() = apply {
    waitFor("location onboarding") { shownDialog() is OnBoardingDialog }
    // cancel() takes the same path as the back key, running the dialog's cancel handling before it
    // is dismissed.
    shownDialog()!!.dialog!!.cancel()
    waitFor("onboarding closed") { shownDialog() == null }
}

/** Detaches and attaches [fragment], as a back stack does, so its view is made again while the fragment stays. */
fun recreateView(fragment: Fragment) {
    // commitNow runs each transaction at once, so the view is destroyed before attach creates it
    // again.
    fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
    fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    idle()
}
