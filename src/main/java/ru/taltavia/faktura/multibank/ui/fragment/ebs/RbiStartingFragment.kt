/*
 * Shows the bank's verification start screen. It loads a token and parameters through the view
 * model and renders the returned instructions and bank name. When the user taps start, it checks
 * camera and microphone permissions and begins verification. onCreateView sets up the observers,
 * the result launcher and the buttons, and only then asks for the token and parameters. Each
 * verification result sends the user to an error, questionnaire or success screen, or back. The
 * permission chain's outcome reaches it only through onRequestPermissionsResult, and the nullable
 * binding is shared by every step.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.koin.android.viewmodel.ext.android.viewModel
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentEbsStartingBinding
import ru.taltavia.faktura.multibank.model.Instruction
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.ErrorFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragmentViewModel.ResultVerification
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragmentViewModel.TokenAndParamsResult
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.permissions.CameraPermissionHost
import ru.taltavia.faktura.multibank.util.permissions.PermissionHostChain
import ru.taltavia.faktura.multibank.util.permissions.PermissionUtils
import ru.taltavia.faktura.multibank.util.permissions.RecordAudioPermissionHost
import ru.taltavia.faktura.multibank.util.setSpannableText
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.rt.ebs.cryptosdk.core.common.entities.exceptions.EbsException

class RbiStartingFragment : BaseFragment() {

    /**
     * Stays non-null across view recreation once inflated; observer code reaches it through safe
     * calls, while setup code relies on it being set in onCreateView.
     */
    private var binding: FragmentEbsStartingBinding? = null

    private val viewModel by viewModel<RbiStartingFragmentViewModel>()
    /**
     * The trailing lambda starts verification, the same call the start button makes directly when
     * both permissions are already granted.
     */
    private val permissionHostChain = PermissionHostChain(
        listOf(
            CameraPermissionHost(this, R.string.ebs_permissions_denied),
            RecordAudioPermissionHost(this, R.string.ebs_permissions_denied)
        )
    ) {
        viewModel.initEbsAndStartVerification()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only once and reused if the view is created again; the
        // instructions container is emptied before the instructions are shown again.
        if (binding == null) binding = FragmentEbsStartingBinding.inflate(inflater, container, false)
        // Observers and the verification launcher are set up before the token request is sent, so
        // the screen is ready to react to the states it produces.
        initObservers()
        initVerificationLauncher()
        initUI()
        viewModel.getTokenAndParams()
        // Safe to unwrap here because the binding was assigned a few lines above if it was null.
        return binding!!.root
    }

    private fun initUI() {
        // The SDK is released before leaving the screen by the back button.
        binding!!.ebsStartingFragmentBackButton.setOnClickListener {
            viewModel.releaseSdk()
            onBackPressed()
        }
        binding!!.startVerificationButton.setOnClickListener {
            // Both RECORD_AUDIO and CAMERA must be granted; if, say, the camera is granted but
            // audio is not, the request goes through the permission chain instead.
            if (PermissionUtils.permissionGranted(FakturaApp.getContext(), Manifest.permission.RECORD_AUDIO)
                && PermissionUtils.permissionGranted(FakturaApp.getContext(), Manifest.permission.CAMERA)
            ) viewModel.initEbsAndStartVerification()
            else PermissionUtils.safeCalledAction(permissionHostChain)
        }
    }

    private fun initVerificationLauncher() {
        // The launcher is registered with the activity's result registry and tied to the view's
        // lifecycle, so it follows the current view.
        val registry = requireActivity().activityResultRegistry
        viewModel.createVerificationLauncher(registry, viewLifecycleOwner)
    }

    private fun initObservers() {
        viewModel.observeViewModel(viewLifecycleOwner) {
            when (it) {
                TokenAndParamsResult.Progress -> binding?.ebsStartingProgressBar?.visibility = View.VISIBLE
                is TokenAndParamsResult.Success -> {
                    showInstructions(it.instructions)
                    binding?.ebsOfficialBankNameTextView?.setVisibility(it.officialBankName.isNotEmpty())
                    binding?.ebsOfficialBankNameTextView?.text = it.officialBankName
                    binding?.ebsStartingProgressBar?.visibility = View.GONE
                    binding?.ebsContent?.visibility = View.VISIBLE
                }
                is TokenAndParamsResult.Error -> {
                    // Only a CustomRequestException contributes its message; any other exception
                    // yields an empty message on the error screen.
                    val message = when (val exception = it.exception) {
                        is CustomRequestException -> exception.message
                        else -> ""
                    }

                    // The error screen replaces this one rather than being added on top of it.
                    replaceLastFragment(
                        ErrorFragment.newInstance(
                            drawableRes = R.drawable.ic_rbi_error,
                            title = getStringFromRemote(R.string.something_went_wrong),
                            message = message
                        )
                    )
                }
                // A null state changes nothing on screen.
                null -> Unit
            }
        }

        viewModel.observeVerificationResult(viewLifecycleOwner) {
            when (it) {
                is ResultVerification.Error -> {
                    // For an EbsException the SDK's error code is shown as the message; every
                    // other failure falls back to the remote default text.
                    val message = when (val throwable = it.throwable) {
                        is EbsException -> throwable.errorCode
                        else -> getStringFromRemote(R.string.ebs_error_message_default)
                    }
                    innerClick(
                        ErrorFragment.newInstance(
                            R.drawable.ic_rbi_error,
                            getStringFromRemote(R.string.something_went_wrong),
                            message,
                            2
                        )
                    )
                }
                // While verification runs, the instructions are hidden and only the progress bar
                // shows.
                ResultVerification.Progress -> {
                    binding?.ebsContent?.visibility = View.GONE
                    binding?.ebsStartingProgressBar?.visibility = View.VISIBLE
                }
                is ResultVerification.Success -> {
                    // The useQuestionnaires flag decides the next screen: the questionnaire
                    // receives cookieVrf, and otherwise the success screen is opened.
                    if (it.useQuestionnaires) innerClick(RbiQuestionnaireFragment.newInstance(it.cookieVrf))
                    else innerClick(
                        SuccessFragment.newInstance(
                            R.drawable.ic_rbi_success,
                            getStringFromRemote(R.string.ebs_success_verification),
                            getStringFromRemote(R.string.ebs_success_message),
                            2
                        )
                    )
                }
                ResultVerification.Cancel -> {
                    onBackPressed()
                }
                null -> Unit
            }
        }
    }

    private fun showInstructions(instructions: List<Instruction>) {
        // The container is emptied first so that showing instructions again does not duplicate the
        // earlier views.
        binding?.rbiInstructionsContainer?.removeAllViews()
        instructions.forEach {
            // A title view is built only when the title is non-null and non-empty, but the
            // numbered texts below are added either way.
            if (!it.title.isNullOrEmpty()) {
                val titleView = TextView(requireContext())
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The bottom padding is zero while the other sides use padding_medium, so the
                // title sits directly above its numbered items.
                params.topMargin = resources.getDimension(R.dimen.padding_12).toInt()
                titleView.setPadding(
                    resources.getDimension(R.dimen.padding_medium).toInt(),
                    resources.getDimension(R.dimen.padding_medium).toInt(),
                    resources.getDimension(R.dimen.padding_medium).toInt(),
                    0
                )
                titleView.layoutParams = params
                titleView.setTextAppearance(R.style.balance_android_title_3_medium)
                titleView.setTypeface(null, Typeface.BOLD)
                titleView.text = it.title
                // This is the index overload of addView; MATCH_PARENT equals -1, which appends the
                // view at the end and keeps the layout params set above.
                binding?.rbiInstructionsContainer?.addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT)
            }
            // Numbering restarts at 1 for each instruction. An empty texts list runs no iterations
            // because lastIndex is -1.
            for (i in 0..it.texts.lastIndex) {
                // inflate attaches the item to the container and returns the container, so take its last child
                val container =
                    View.inflate(requireContext(), R.layout.item_rbi_instruction, binding?.rbiInstructionsContainer) as ViewGroup
                val currentView = container.getChildAt(binding!!.rbiInstructionsContainer.childCount - 1)
                // The index is made one-based for display, so texts [a, b] are labelled with 1 and
                // 2 through the ebs_instruction_number format.
                val instructionText = String.format(resources.getString(R.string.ebs_instruction_number), (i + 1))
                currentView.findViewById<TextView>(R.id.rbi_instruction_number).text = instructionText
                val textView = currentView.findViewById<TextView>(R.id.rbi_instruction_text)
                // The text goes through setSpannableText rather than a plain text assignment.
                textView.setSpannableText(it.texts[i])
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Permission results reach the chain only through this override, with the request code and
        // grant results passed on unchanged.
        PermissionUtils.onRequestPermissionsResult(permissionHostChain, requestCode, grantResults)
    }
}
