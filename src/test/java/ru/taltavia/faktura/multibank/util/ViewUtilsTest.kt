/*
 * Checks two TextView extensions. setSpannableText turns link markup into UrlClickableSpan ranges
 * that open their address in a viewing activity. setTextIfItIs hides the view for empty text, and
 * otherwise sets the text and shows the view.
 */
package ru.taltavia.faktura.multibank.util

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.multibank.ui.UrlClickableSpan

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    @Test
    fun linksBecomeAppSpansThatOpenTheirAddressAndBlankTextHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = TextView(activity)

        text.setSpannableText("Read the <a href=\"https://bank.example/rules\">rules</a> first ")
        val spanned = text.text as Spanned
        val spans = spanned.getSpans(0, spanned.length, UrlClickableSpan::class.java)
        // The markup is gone and the trailing space is trimmed.
        assertEquals("Read the rules first", spanned.toString())
        assertEquals("rules", spanned.subSequence(spanned.getSpanStart(spans.single()), spanned.getSpanEnd(spans.single())).toString())
        spans.single().onClick(text)
        // Robolectric records the intent the span started instead of launching it.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://bank.example/rules", opened.action to opened.dataString)

        text.setTextIfItIs("")
        assertEquals(View.GONE, text.visibility)
        // Non-empty text makes the hidden view visible again.
        text.setTextIfItIs("shown")
        assertEquals(View.VISIBLE to "shown", text.visibility to text.text.toString())
    }
}
