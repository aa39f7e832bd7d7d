/*
 * Reads the first clipboard item on each call and logs only its kind under the text_buffer_main
 * event, never the text itself.
 */
package ru.taltavia.faktura.multibank.ui.text_buffer_analytic

import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.util.analytics.Analytics

/** Reports what kind of text the clipboard holds when a screen opens: a card number, a phone, other text. */
class TextBufferAnalytic(private val fragment: Fragment) {

    fun executeFromMain() {
        val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: return
        val digits = text.filter { it.isDigit() }
        val kind = when {
            // Card means 16 to 19 digits with only whitespace besides. For example, 1234 5678 9012
            // 3456 has 16 digits and 16 non-space characters.
            digits.length in 16..19 && digits.length == text.count { !it.isWhitespace() } -> "card"
            // Phone means 11 digits within 18 characters. For example, +7 (900) 123-45-67 has 11
            // digits in 18 characters.
            digits.length == 11 && text.length <= 18 -> "phone"
            else -> "text"
        }
        Analytics.logEventWithInfo("text_buffer_main", kind)
    }
}
