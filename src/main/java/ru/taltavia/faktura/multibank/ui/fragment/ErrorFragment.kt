/*
 * Shows an error screen whose icon, title, message, SBP logo and error code come from the argument
 * Bundle that the companion factories fill. onCreateView inflates the binding once and copies
 * stepBack into backStepCount. onViewCreated binds the views and calls initErrorActions, which
 * sets visibility of the code row, chat button and email button and wires their clicks. Both the
 * main and back buttons call onBackPressed. When a stepBack is given, customBackBehaviour pops
 * that many back-stack entries and reports the tag of the screen underneath to analytics, the log
 * and the activity.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentErrorBinding
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.BankInfo
import ru.taltavia.faktura.multibank.ui.BackInterface
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity
import ru.taltavia.faktura.multibank.ui.fragment.ebs.SuccessFragment
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.piechart.utils.Utils
import ru.taltavia.faktura.utils.FakturaLog

/**
 * stepBack is the number of back-stack entries that customBackBehaviour pops; when it is null,
 * customBackBehaviour returns false and does nothing.
 */
class ErrorFragment constructor(
    val stepBack: Int? = null,
    val callback: SuccessFragment.Callback? = null
) :
    BaseFragment(), BackInterface, View.OnClickListener {

    private var binding: FragmentErrorBinding? = null
    /**
     * Stays 0 unless onCreateView finds a non-null stepBack.
     */
    private var backStepCount = 0

    /**
     * Each lazy value reads the arguments once, on first use in onViewCreated; ic_error is used
     * only when there is no Bundle at all.
     */
    private val icon by lazy {
        arguments?.getInt(DRAWABLE_RES) ?: R.drawable.ic_error
    }
    /**
     * A null message passed to a factory also falls back to empty_string here, since getString
     * then returns null.
     */
    private val title by lazy {
        arguments?.getString(TITLE_SUCCESS) ?: requireContext().resources.getString(R.string.empty_string)
    }
    private val message by lazy {
        arguments?.getString(MESSAGE_SUCCESS) ?: requireContext().resources.getString(R.string.empty_string)
    }
    private val isSbpError by lazy {
        arguments?.getBoolean(IS_SBP_ERROR) ?: false
    }
    /**
     * Empty when absent; initErrorActions hides both the code container and the actions row in
     * that case.
     */
    private val errorId by lazy {
        arguments?.getString(ERROR_ID) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so it is inflated only the first time and reused
        // afterwards.
        if (binding == null) {
            binding = FragmentErrorBinding.inflate(inflater, container, false)
        }
        stepBack?.also {
            backStepCount = it
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.errorTitle.setText(title)
        binding!!.errorMessage.setText(message)
        binding!!.errorImg.setImageResource(icon)
        binding!!.errorButton.setOnClickListener(this)
        binding!!.errorBackButton.setOnClickListener(this)

        binding!!.errorSbpLogo.setVisibility(isSbpError)
        initErrorActions()

        binding!!.errorCodeText.setText(errorId)
        binding!!.errorCodeAction.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip's label and text are both the displayed code text, which already includes
            // the label prefix added by newInstanceForSbp.
            val clip = ClipData.newPlainText(binding!!.errorCodeText.text, binding!!.errorCodeText.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                getStringFromRemote(R.string.error_id) + " " + getStringFromRemote(R.string.copied),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun initErrorActions() {
        binding!!.errorCodeContainer.setVisibility(errorId.isNotEmpty())

        // This only ever shows the chat button; otherwise its visibility is left as the layout
        // defines it.
        val selectedBank: BankInfo? = BanksHelper.getSelectedBank()
        val isChatEnabled: Boolean = selectedBank?.settings?.isChatEnabled ?: false
        if (isChatEnabled) {
            binding!!.errorFragmentChatButton.setVisibility(true)
        }
        val email: String =
            FakturaApp.getContext().resources.getString(R.string.email_for_feedback)
        // The send button is shown only when a custom feedback address is configured
        if (email != "feedback@app.example") {
            binding!!.errorFragmentSendButton.setVisibility(true)
        }

        // The whole actions row is hidden when there is no error code, even if the chat or send
        // button inside it was made visible above.
        binding!!.errorFragmentActions.setVisibility(errorId.isNotEmpty())
        binding!!.errorFragmentSendButton.setOnClickListener(View.OnClickListener {
            // The subject is built from the error code, the app title, a fixed version string, the
            // device name and the SDK level, all put into the send_logFlowId_to_email format.
            val subject =
                resources.getString(
                    R.string.send_logFlowId_to_email,
                    errorId,
                    resources.getString(R.string.ab_title),
                    "4.14.0",
                    Utils.getDeviceName(),
                    Build.VERSION.SDK_INT.toString()
                )

            // ACTION_SENDTO with a mailto URI limits the choice to email apps; Uri.encode keeps
            // spaces and symbols in the subject from breaking the query.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data =
                Uri.parse("mailto:" + email + "?subject=" + Uri.encode(subject))
            // The activity is started only if some app can handle the intent, so a device without
            // a mail app just ignores the tap.
            if (intent.resolveActivity(requireActivity().packageManager) != null) startActivity(
                intent
            )
        })
        binding!!.errorFragmentChatButton.setOnClickListener(View.OnClickListener {
            val prefs: SharedPreferences = FakturaApp.getPrefs()
            // Two separate edits are each applied asynchronously, storing a flag and the error
            // code under ChatFragment_ keys before the chat screen opens.
            prefs.edit().putBoolean(IS_TEXT_SAVED, true).apply()
            prefs.edit().putString(SAVED_TEXT, errorId).apply()
            innerClick(ChatFragment())
        })
    }

    /**
     * Every view registered with this listener is handled the same way.
     */
    override fun onClick(v: View) {
        onBackPressed()
    }

    override fun customBackBehaviour(): Boolean {
        var currentClassTag = ""
        stepBack?.also {
            val fm = requireActivity().supportFragmentManager
            if (fm.fragments.size > backStepCount) {
                // The index counts from the top of the list. For example, with 5 fragments and
                // backStepCount 2, it reads fragments[2], which is two below the newest.
                currentClassTag = fm.fragments[fm.fragments.size - 1 - backStepCount].javaClass.simpleName
                // Skip the retained helper fragment to get the real screen tag
                if (currentClassTag == "RetainFragment") {
                    // This looks one entry deeper: with 5 and 2 it reads fragments[1]. If there
                    // are too few fragments, the tag stays RetainFragment.
                    if (fm.fragments.size > backStepCount + 1) currentClassTag =
                        fm.fragments[fm.fragments.size - 1 - (backStepCount + 1)].javaClass.simpleName
                }
                // Pops exactly backStepCount entries. popBackStack is asynchronous, so the tag
                // above was read from the list as it was before any pop.
                var count = 0
                if (backStepCount > 0) {
                    do {
                        count++
                        fm.popBackStack()
                    } while (count < backStepCount)
                }
            }
            (activity as BaseActivity).also {
                // An empty tag is reported, and nothing popped, when the fragment list holds no
                // more than backStepCount fragments.
                Analytics.logEventWithInfo("currentScreenTag_after_success_fragment", currentClassTag)
                FakturaLog.d("currentScreenTag_after_success_fragment", currentClassTag)
                it.updateCurrentScreenTag(currentClassTag)
            }
            // Returns true whenever stepBack is set, even if the size check skipped the pops.
            return true
        }
        return false
    }

    /**
     * Declares three click hooks; this class does not call any of them itself.
     */
    interface Callback {
        fun clickMessage()
        fun clickDoneButton()
        fun clickCloseButton()
    }

    companion object {
        /**
         * Keys that the chat button writes into the shared preferences.
         */
        private const val IS_TEXT_SAVED = "ChatFragment_is_text_saved"
        private const val SAVED_TEXT = "ChatFragment_saved_text"
        const val DRAWABLE_RES = "drawable_res"
        const val TITLE_SUCCESS = "title_success"
        const val MESSAGE_SUCCESS = "message_success"
        const val IS_SBP_ERROR = "is_sbp_error"
        const val ERROR_ID = "error_id"

        @JvmStatic
        fun newInstance(drawableRes: Int, title: String, message: String?) =
            ErrorFragment().apply {
                arguments = Bundle().apply {
                    putInt(DRAWABLE_RES, drawableRes)
                    putString(TITLE_SUCCESS, title)
                    putString(MESSAGE_SUCCESS, message)
                }
            }

        @JvmStatic
        fun newInstance(title: String, message: String?) = ErrorFragment().apply {
            arguments = Bundle().apply {
                putInt(DRAWABLE_RES, R.drawable.ic_error)
                putString(TITLE_SUCCESS, title)
                putString(MESSAGE_SUCCESS, message)
            }
        }

        @JvmStatic
        fun newInstance(drawableRes: Int, title: String, message: String?, stepBack: Int, callback: SuccessFragment.Callback? = null) =
            ErrorFragment(stepBack, callback).apply {
                arguments = Bundle().apply {
                    putInt(DRAWABLE_RES, drawableRes)
                    putString(TITLE_SUCCESS, title)
                    putString(MESSAGE_SUCCESS, message)
                }
            }

        @JvmStatic
        fun newInstanceForSbp(title: String, message: String?, errorId: String) =
            ErrorFragment().apply {
                arguments = Bundle().apply {
                    putInt(DRAWABLE_RES, R.drawable.ic_error)
                    putString(TITLE_SUCCESS, title)
                    putString(MESSAGE_SUCCESS, message)
                    putBoolean(IS_SBP_ERROR, true)
                    // Stores the code with the remote error_id label already prepended, so it is
                    // never empty here and both the code row and the actions row are shown.
                    putString(ERROR_ID,  getStringFromRemote(R.string.error_id) + ": " + errorId)
                }
            }
    }
}
