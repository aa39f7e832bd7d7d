/*
 * Checks that Shortcuts.setUp reads a JSON list of shortcut ids and publishes the known ones as
 * dynamic shortcuts in its own order, each opening MainActivity with a deep link. An empty config
 * removes them all.
 */
package ru.taltavia.faktura.multibank.util.shortcuts

import android.content.pm.ShortcutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {

    @Test
    fun configPublishesItsShortcutsInFixedOrderAndABlankOneClearsThem() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ShortcutManager::class.java)

        Shortcuts.setUp(context, """{"list":["qr_shortcut","unknown","fps_shortcut"]}""")

        val shortcuts = manager.dynamicShortcuts
        // fps comes first although the config lists qr first, and unknown is skipped.
        assertEquals(listOf("fps_shortcut", "qr_shortcut"), shortcuts.map { it.id })
        val qr = shortcuts[1]
        assertEquals(context.getString(R.string.payment_by_QR_code), qr.longLabel.toString())
        assertEquals("shortcut_deep_link", qr.intent!!.action)
        assertEquals("http://lp.bank.example/linksPage/QRcode", qr.intent!!.dataString)
        assertEquals(MainActivity::class.java.name, qr.intent!!.component!!.className)
        assertEquals("http://lp.bank.example/linksPage/otherOtherBankByPhone", shortcuts[0].intent!!.dataString)

        // Empty text leaves no dynamic shortcuts.
        Shortcuts.setUp(context, "")
        assertEquals(emptyList<String>(), manager.dynamicShortcuts.map { it.id })
    }
}
