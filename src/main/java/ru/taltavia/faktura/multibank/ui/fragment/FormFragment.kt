/*
 * Subclasses supply the layout and the three abstract steps. onCreateView wires the button to send
 * and starts requestData, whose answers are meant to end in checkForm, which builds the form only
 * when requestList is empty. send validates the FormLayout, asks createRequest for the request and
 * sends it with a SendListener whose answer goes to onSent. The form and the confirmation share
 * the view state: the confirmation appears as the empty text, with the button hidden.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener
import ru.taltavia.faktura.multibank.datamanager.NoValidFormException
import ru.taltavia.faktura.multibank.model.forms.FormLayout
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.ui.view.ViewStateWithBtn
import ru.taltavia.faktura.network.request.Request

/**
 * A screen of the app's own form: it loads what the form needs (requestData), builds the form once
 * nothing is loading any more (checkForm, createForm), checks it and sends it (createRequest) with
 * the button, and then shows the confirmation message in place of the form.
 */
@AndroidEntryPoint
abstract class FormFragment : DataDroidFragment() {
    /** The screen's layout: a FormLayout form_layout inside the content, the button btn, progress and empty. */
    abstract val layout: Int

    /**
     * Set in onCreateView from form_layout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formLayout: FormLayout

    /** The group payment in progress, if any (built through the Hilt component). */
    protected val formFragmentViewModel: FormFragmentViewModel by viewModels()

    @JvmField
    protected var viewState: ViewStateWithBtn? = null

    override fun getViewState(): ViewStateInterface? = viewState

    /** Starts loading what the form needs; each answer ends in checkForm. */
    abstract fun requestData(savedInstanceState: Bundle?)

    /** Fills formLayout; throws NoValidFormException when there is no form to fill. */
    abstract fun createForm()

    /** The request that sends the filled form; null sends nothing. */
    abstract fun createRequest(): Request?

    /** The link text after the confirmation message; null for none. */
    open fun getClickableSpanText(): String? = null

    /** The confirmation's link was tapped. */
    open fun onSpanClick() {}

    /** The sent form's answer: by default the confirmation in place of the form. */
    open fun onSent(resultBundle: Bundle) = showConfirmation()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layout, container, false)
        formLayout = view.findViewById(R.id.form_layout)
        viewState = ViewStateWithBtn(view, savedInstanceState, true)
        viewState?.btn?.setOnClickListener { send() }
        // Runs after the form layout and view state exist, because its answers lead to checkForm,
        // which uses both.
        requestData(savedInstanceState)
        return view
    }

    /** Builds the form afresh once no request of the screen is running any more. */
    fun checkForm() {
        // While any request is still listed, loading counts as running, so only the call that
        // finds the list empty builds the form; view == null skips a screen whose view is gone.
        if (requestList.isNotEmpty() || view == null) return
        // Old fields are removed so that a second build does not duplicate them.
        formLayout.removeAllViews()
        try {
            createForm()
            viewState?.setContentShow()
            viewState?.setBtnShow()
        } catch (e: NoValidFormException) {
            // The exception's message becomes the empty text and the button hides, so nothing can
            // be sent.
            viewState?.setEmptyShow(e.message)
            viewState?.setBtnHide()
        }
    }

    private fun send() {
        // If validate returns false, nothing is sent.
        if (!formLayout.validate()) return
        // A null request also ends here, without any message.
        val request = createRequest() ?: return
        // sendRequest lists the request, so a checkForm call while it is sending returns early.
        sendRequest(request.addListener(SendListener(this)))
    }

    /** The confirmation in place of the form, with the link when the screen gives one. */
    private fun showConfirmation() {
        // A Java override of getConfirmMessage may return null, hence the fallback to "".
        val text = SpannableStringBuilder(getConfirmMessage() ?: "")
        getClickableSpanText()?.let { link ->
            text.append(' ')
            // The span starts after the space, so only the link text can be tapped; for example,
            // "Done" and "Details" give "Done Details" with the span covering 5 to 12.
            val start = text.length
            text.append(link)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onSpanClick()
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // toString drops the span, so the spanned text is then set on empty_text directly.
        viewState?.setEmptyShow(text.toString())
        view?.findViewById<TextView>(R.id.empty_text)?.let {
            it.text = text
            // LinkMovementMethod makes the ClickableSpan respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        // The button hides, so nothing more is sent from this view.
        viewState?.setBtnHide()
    }

    private class SendListener(fragment: FormFragment) : OverContentRequestListener<FormFragment>(fragment) {
        override fun setBundle(resultBundle: Bundle) {
            // An override of onSent replaces the default confirmation.
            fragment.onSent(resultBundle)
        }
    }
}
