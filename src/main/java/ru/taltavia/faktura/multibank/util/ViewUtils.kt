/*
 * Kotlin extensions for views. They show or hide a TextView or View by content or flag, move focus
 * between EditTexts once one is full, and turn links or a keyword in a TextView's text into
 * clickable spans. The span helpers set LinkMovementMethod, without which the spans would get no
 * clicks.
 */
package ru.taltavia.faktura.multibank.util

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ru.taltavia.faktura.multibank.ui.UrlClickableSpan

fun TextView.setTextIfItIs(text: String?) {
    if (text == null || TextUtils.isEmpty(text)) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}

fun View?.setVisibility(isVisibility: Boolean, isElseGone: Boolean = true) {
    // A null view is ignored. When isVisibility is false the view becomes GONE, unless isElseGone
    // is false, which gives INVISIBLE and keeps the view's space.
    this ?: return
    visibility = when {
        isVisibility -> View.VISIBLE
        isElseGone -> View.GONE
        else -> View.INVISIBLE
    }
}

fun EditText?.setNextFocusEditText(nextEditText: EditText, textSize: Int) {
    // Focus moves only when the length equals textSize exactly, so text pasted past that length
    // does not move focus. Every call adds another watcher.
    this?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (this@setNextFocusEditText.text.length == textSize) nextEditText.requestFocus()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    })
}

fun TextView.setSpannableText(textWithLinks: String) {
    val htmlText = UiUtils.getHtmlFromString(textWithLinks)

    text = htmlText?.trim()
    movementMethod = LinkMovementMethod.getInstance()
    if (text is Spanned) {
        // Replace plain URL spans with the app's clickable spans
        val spannable: Spannable = SpannableString(text)
        // urls reads the spans from the TextView's text, and the copy holds the same span objects,
        // so their start, end and flags can be looked up in it.
        val spans: Array<URLSpan> = urls
        for (span: URLSpan in spans) {
            spannable.setSpan(
                UrlClickableSpan(span.url),
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span),
                spannable.getSpanFlags(span)
            )
            spannable.removeSpan(span)
        }
        text = spannable
    }

}

fun TextView.setTextWithKeyWord(str: String, keyWord: String, spanColor: Int? = null, listener: ()-> Unit){
    val spannableString = SpannableString(str)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            listener.invoke()
        }

        // Not calling super drops the default link colour and underline, which is why an
        // UnderlineSpan is set separately. Without spanColor the paint keeps its colour.
        override fun updateDrawState(ds: TextPaint) {
            spanColor?.let { ds.color = spanColor }
        }
    }
    if (spannableString.contains(keyWord, true)) {
        // The match ignores case and only the first one is spanned. For example, "Read the Terms"
        // with "terms" spans 9 to 14.
        val start = spannableString.indexOf(keyWord, 0, true)
        spannableString.setSpan(
            clickableSpan,
            start,
            start + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            UnderlineSpan(),
            start,
            start + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else {
        // Without the keyword, the whole string becomes the link.
        spannableString.setSpan(clickableSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}
