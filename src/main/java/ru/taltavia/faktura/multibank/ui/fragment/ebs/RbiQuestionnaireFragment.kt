/*
 * Hosts a multi-page questionnaire in a ViewPager. Each time its view is created it asks the view
 * model for the form using the cookieVrf argument, then reacts to the view model's results: it
 * toggles the progress bar, installs a pager adapter, or replaces itself with an error or success
 * screen. The adapter calls back here for continue and cancel. Continue moves forward one page
 * until the last page, which sends the questionnaire. Back steps the pager backward and, on the
 * first page, asks for confirmation before popping screens.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.koin.android.viewmodel.ext.android.viewModel

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentRbiQuestionnaireBinding
import ru.taltavia.faktura.multibank.ui.BackInterface
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity
import ru.taltavia.faktura.multibank.ui.adapter.ViewPagerRbiQuestionnaireAdapter
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.ErrorFragment
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.utils.FakturaLog

class RbiQuestionnaireFragment : BaseFragment(), ViewPagerRbiQuestionnaireAdapter.ActionListener,
    BackInterface {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a returning
     * fragment reuses the same view hierarchy.
     */
    private var binding: FragmentRbiQuestionnaireBinding? = null

    private val viewModel: RbiQuestionnaireFragmentViewModel by viewModel()

    /**
     * Falls back to an empty string when arguments or the key are absent; normally filled by
     * newInstance.
     */
    private val cookieVrf: String by lazy { arguments?.getString(COOKIE_VRF) ?: "" }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentRbiQuestionnaireBinding.inflate(inflater, container, false)
        }
        // The secure window flag is added on every view creation and cleared only in onDestroy, so
        // it covers the fragment's whole life and keeps the form out of screenshots.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initObservers()
        initUI()
        // Called on every view creation, so coming back to this fragment requests the form again.
        viewModel.getQuestionnaireForm(cookieVrf)
        return requireNotNull(binding).root
    }

    private fun initObservers() {
        viewModel.observeLiveData(viewLifecycleOwner) { result ->
            when (result) {
                // A null result is ignored and changes nothing on screen.
                null -> return@observeLiveData
                is RbiQuestionnaireFragmentViewModel.GetQuestionnaireResult.Error -> {
                    replaceLastFragment(
                        ErrorFragment.newInstance(
                            R.drawable.ic_rbi_error,
                            getStringFromRemote(R.string.something_went_wrong),
                            result.exception.localizedMessage,
                            2
                        )
                    )
                }
                RbiQuestionnaireFragmentViewModel.GetQuestionnaireResult.Progress -> {
                    binding?.questionnaireProgressBar?.visibility = View.VISIBLE
                    binding?.questionnaireViewPager?.visibility = View.GONE
                }
                is RbiQuestionnaireFragmentViewModel.GetQuestionnaireResult.Success -> {
                    binding?.questionnaireProgressBar?.visibility = View.GONE
                    binding?.questionnaireViewPager?.visibility = View.VISIBLE

                    // A fresh adapter is built for each Success result, and this fragment receives
                    // its continue and cancel callbacks.
                    binding?.questionnaireViewPager?.adapter = ViewPagerRbiQuestionnaireAdapter(this, result.response, this)
                }
                is RbiQuestionnaireFragmentViewModel.GetQuestionnaireResult.SuccessSendQuestionnaire -> {
                    replaceLastFragment(
                        SuccessFragment.newInstance(
                            R.drawable.ic_rbi_success,
                            getStringFromRemote(R.string.ebs_success_verification),
                            result.message,
                            2
                        )
                    )
                }
            }
        }
    }

    private fun initUI() {
        binding?.questionnaireBackButton?.setOnClickListener { onBackPressed() }
        // Swiping is disabled, so pages change only through onContinueButtonClick and
        // customBackBehaviour.
        binding?.questionnaireViewPager?.isUserInputEnabled = false
    }

    override fun onCancelButtonClick() {
        onBackPressed()
    }

    override fun onContinueButtonClick() {
        // Both non-null assertions need a Success result, since the adapter exists only after one.
        // With 3 pages, items 0 and 1 advance and item 2 (itemCount - 1) sends the form.
        if (binding?.questionnaireViewPager?.currentItem!! < binding?.questionnaireViewPager?.adapter!!.itemCount - 1) {
            binding?.questionnaireViewPager?.apply {
                setCurrentItem(currentItem + 1)
            }
        } else {
            // The outcome comes back through the observer as SuccessSendQuestionnaire or Error.
            viewModel.sendQuestionnaire()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Always returns true, so every back press is handled here.
     */
    override fun customBackBehaviour(): Boolean {
        if (binding?.questionnaireViewPager?.currentItem!! > 0) {
            binding?.questionnaireViewPager?.apply {
                setCurrentItem(currentItem - 1)
            }
        } else {
            // Only on the first page; a yes answer pops screens through goToGreetingsFragment.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getStringFromRemote(R.string.rbi_dialog_message))
                .setNegativeButton(getStringFromRemote(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getStringFromRemote(R.string.yes)) { dialog, _ ->
                    dialog.dismiss()
                    goToGreetingsFragment()
                }
                .show()
        }
        return true
    }

    // Pops the questionnaire screens and reports the screen that becomes current
    private fun goToGreetingsFragment() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Stays empty when there are no more than popCount fragments; in that case nothing is
        // popped and the empty tag is still logged and applied.
        var currentScreenTag = ""
        val popCount = 2
        if (fragmentManager.fragments.size > popCount) {
            // With 5 fragments and popCount 2, this reads index 2, the fragment left on top after
            // two pops.
            currentScreenTag = fragmentManager.fragments[fragmentManager.fragments.size - 1 - popCount]
                .javaClass.simpleName
            // When that fragment is a RetainFragment and more than 3 fragments exist, the one
            // below it (index 1 in the example) is used instead.
            if (currentScreenTag == "RetainFragment" && fragmentManager.fragments.size > popCount+1) {
                currentScreenTag =
                    fragmentManager.fragments[fragmentManager.fragments.size - 1 - popCount - 1].javaClass.simpleName
            }
            for (i in 0 until popCount) {
                // popBackStack is asynchronous, so the tag above is read from the list before any
                // pop takes effect.
                fragmentManager.popBackStack()
            }
        }
        (activity as BaseActivity).run {
            Analytics.logEventWithInfo(
                "currentScreenTag_after_success_fragment",
                currentScreenTag
            )
            FakturaLog.d("currentScreenTag_after_success_fragment", currentScreenTag)
            updateCurrentScreenTag(currentScreenTag)
        }
    }

    companion object {
        private const val COOKIE_VRF = "cookie_vrf"

        /**
         * Puts cookieVrf in the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(cookieVrf: String): RbiQuestionnaireFragment {
            val fragment = RbiQuestionnaireFragment()
            val args = Bundle()
            args.putString(COOKIE_VRF, cookieVrf)
            fragment.arguments = args
            return fragment
        }
    }
}
