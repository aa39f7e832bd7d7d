/*
 * Checks that MainActivity switches between two toolbar views by the current screen's tag. At
 * start, the entry screen is listed in NewToolbar.FRAGMENTS_WHERE_NEED_SHOW_NEW_TOOLBAR, so
 * shell_new_toolbar shows, shell_toolbar is hidden, and the new one is exposed as
 * activity.toolbar. Opening the QR payment screen reverses all three, and back restores the new
 * toolbar. The main looper is idled after each step so fragment transactions finish before the
 * views are read.
 */
package ru.taltavia.faktura.multibank.ui.activity

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PaymentByQrCodeFragment

/** S4: the screens NewToolbar lists get the new toolbar, the others the old one. */
@RunWith(RobolectricTestRunner::class)
class ToolbarTest {
    @Test
    fun listedScreensGetTheNewToolbarOthersTheOld() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val newToolbar = activity.findViewById<View>(R.id.shell_new_toolbar)
        val oldToolbar = activity.findViewById<View>(R.id.shell_toolbar)
        // the entry screen is listed
        assertTrue(activity.currentScreenTag in NewToolbar.FRAGMENTS_WHERE_NEED_SHOW_NEW_TOOLBAR)
        assertEquals(View.VISIBLE, newToolbar.visibility)
        assertEquals(View.GONE, oldToolbar.visibility)
        assertTrue(activity.toolbar === newToolbar)

        activity.innerClick(PaymentByQrCodeFragment(), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PaymentByQrCodeFragment", activity.currentScreenTag)
        assertEquals(View.VISIBLE, oldToolbar.visibility)
        assertEquals(View.GONE, newToolbar.visibility)
        assertTrue(activity.toolbar === oldToolbar)

        // Back removes the QR screen and returns to the listed entry screen.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, newToolbar.visibility)
    }
}
