/*
 * Builds MainActivity directly, with no bank server and no log-in, shows two screens through
 * innerClick and reads the title each one displays; these screens' root view is a single TextView
 * that holds the title.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.ebs.SuccessFragment

@RunWith(RobolectricTestRunner::class)
class PlainScreensTest {

    /** Screens opened in the forms the product and verification screens use show their titles. */
    @Test
    fun plainScreensOpenedThroughTheirFactoriesShowTheirTitles() {
        // setup drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        fun shownTitle(): CharSequence {
            // Idling the main looper commits the pending fragment transaction, so currentFragment
            // is the screen just shown.
            shadowOf(Looper.getMainLooper()).idle()
            return (activity.currentFragment!!.requireView() as TextView).text
        }

        activity.innerClick(SuccessFragment.newInstance(0, "Личность подтверждена", null, 2), null)
        assertEquals("Личность подтверждена", shownTitle())

        // The lock form of the card state screen, whose title comes from a string resource.
        activity.innerClick(CardChangeStateFragment.lock(), null)
        assertEquals(activity.getString(R.string.screens_card_change_state_fragment), shownTitle())
    }
}
