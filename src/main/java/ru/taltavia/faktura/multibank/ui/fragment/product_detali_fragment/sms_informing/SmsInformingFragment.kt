/*
 * Shows a card's SMS-informing settings: a card header, the read-only phone number, the current
 * rate plan, and buttons to turn informing off or to open the plan-change screen. On view creation
 * the observers are attached and the view model is asked for the settings of the card passed in
 * the arguments. The LiveData result then drives the progress frame, the content, or a swap to an
 * error screen. A non-null value from currentRatePlanFlow and a completed disable request both
 * reload the settings. Every method reads the binding with !!, so they depend on onCreateView
 * having run first.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.ConfirmationRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.ChangeSmsRatePlanRequest
import ru.taltavia.faktura.multibank.databinding.FragmentSmsInformingBinding
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.model.forms.MaskControl
import ru.taltavia.faktura.multibank.ui.UrlClickableSpan
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.ErrorFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.SuccessFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel.GetCardSmsSettingsResult
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragment
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.NumberUtils
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.getStringFromRemote

@AndroidEntryPoint
class SmsInformingFragment : Hilt_SmsInformingFragment<ViewStateInterface>() {

    /**
     * Inflated only while still null, so a later onCreateView reuses the same views.
     */
    private var binding: FragmentSmsInformingBinding? = null
    /**
     * Read lazily from the arguments under CARD, which newInstance fills; null when the fragment
     * was built without it.
     */
    private val card: Card? by lazy { arguments?.getParcelable(CARD) }
    private val viewModel: SmsInformingFragmentViewModel by viewModels()

    override fun getViewState(): ViewStateInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = FragmentSmsInformingBinding.inflate(inflater, container, false)
        }
        initObservers()
        // Settings are requested only when a card is present; with no card no result arrives.
        card?.let(viewModel::getCardSmsSettings)
        initUI()
        return binding!!.root
    }

    private fun initObservers() {
        // The null branch ignores a value that has not been set yet.
        viewModel.observeLiveData(viewLifecycleOwner) { getCardSmsSettingsResult ->
            when (getCardSmsSettingsResult) {
                is GetCardSmsSettingsResult.Success -> {
                    showContent(getCardSmsSettingsResult.cardSmsInformingSettings)
                    binding!!.smsInformationProgressFrame.visibility = View.GONE
                }

                is GetCardSmsSettingsResult.Progress -> {
                    binding!!.smsInformationProgressFrame.visibility = View.VISIBLE
                }

                is GetCardSmsSettingsResult.Error -> {
                    // On error this fragment is replaced by the error screen, and the progress
                    // frame is not hidden first.
                    replaceLastFragment(ErrorFragment.newInstance(
                        getStringFromRemote(R.string.unavailable_service_in_moment),
                        getStringFromRemote(R.string.try_again_later)
                    ))
                }

                null -> {}
            }
        }
        // Runs in the fragment's lifecycleScope rather than the view's, so collection follows the
        // fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.currentRatePlanFlow.collect {
                // Null values are skipped; any non-null plan triggers a fresh settings request for
                // the card.
                if (it != null) {
                    card?.let(viewModel::getCardSmsSettings)
                }
            }
        }
    }

    private fun showContent(cardSmsInformingSettings: CardSmsInformingSettings) {
        val availableRatePlans = cardSmsInformingSettings.availableRateList
        val currentRatePlan = cardSmsInformingSettings.currentRatePlan
        // The disable plan is the first available plan that does not inform, and rates is the
        // available list minus that one entry. For example, available [A informs, B not, C
        // informs] gives disable plan B and rates [A, C].
        val disableRatePlan = availableRatePlans?.firstOrNull { !it.informing }
        val rates = ArrayList<CardSmsInformingSettings.SmsInformingRateSettings>().also { target ->
            availableRatePlans?.let { target.addAll(it) }
            disableRatePlan?.let { ratePlan -> target.remove(ratePlan) }
        }

        //region Set number

        val phoneNumberControl: MaskControl = binding!!.smsPhoneNumberControl
        val phoneNumberField = Field.newPhone("smsPhone", R.string.loan_city_phone_number, false)
            .setInput(Field.Input.MOBILEBOX)
        // The phone number is set both as the field default and as the shown value, locked
        // read-only and drawn in a muted colour.
        with(phoneNumberControl) {
            setNeedPastePhoneNumber(true)
            phoneNumberField.setDefValue(cardSmsInformingSettings.phoneNumber)
            setField(phoneNumberField)
            setReadOnly(true)
            setValue(cardSmsInformingSettings.phoneNumber)
            valueField.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_3D4047_60))
        }
        // The disable button appears only when a non-informing plan exists. Its click sends that
        // plan's code with the card's product id and the phone number.
        if (disableRatePlan != null) {
            with(binding!!.smsDisableRatePlanButton) {
                visibility = View.VISIBLE
                setOnClickListener { sendDisableRatePlanRequest(card?.productId, cardSmsInformingSettings.phoneNumber, disableRatePlan.code) }
            }
        }
        // Must come after the disable button is shown, because a current plan that does not inform
        // hides the button again here.
        showCurrentRatePlanInfo(currentRatePlan)
        if (rates.isNotEmpty()) {
            // The label reads change when there is no current plan or the current one informs. It
            // reads enable when the current plan does not inform.
            if (currentRatePlan == null || currentRatePlan.informing) {
                binding!!.smsChangeRatePlanButton.text = getStringFromRemote(R.string.sms_change_rate)
            } else {
                binding!!.smsChangeRatePlanButton.text = getStringFromRemote(R.string.sms_enable_rate)
            }
            binding!!.smsChangeRatePlanButton.visibility = View.VISIBLE
            binding!!.smsChangeRatePlanButton.setOnClickListener {
                // The change screen receives rates, so the disable plan is not offered there.
                innerClick(SmsChangeRatePlanFragment.newInstance(rates, card, cardSmsInformingSettings.phoneNumber))
            }
        } else {
            binding!!.smsChangeRatePlanButton.visibility = View.GONE
        }
    }

    private fun showCurrentRatePlanInfo(currentSmsInformingSettings: CardSmsInformingSettings.SmsInformingRateSettings?) {
        // With no current plan, the title, description and price keep whatever they held before.
        if (currentSmsInformingSettings == null) return
        binding!!.ratePlanTitle.text = getStringFromRemote(R.string.sms_rate, currentSmsInformingSettings.serviceName)

        val ratePlanDescription = UiUtils.getHtmlFromString(currentSmsInformingSettings.ratePlanInfo)
        val planDescriptionTextView = binding!!.ratePlanDescription
        planDescriptionTextView.text = ratePlanDescription
        planDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        // Replace the plain URL spans with the app's own clickable spans
        if (planDescriptionTextView.text is Spanned) {
            // The text is copied into a SpannableString so its spans can be edited. Each URL span
            // is replaced by a UrlClickableSpan on the same range with the same flags.
            val spannable = SpannableString(planDescriptionTextView.text)
            val spans = planDescriptionTextView.urls
            for (span in spans) {
                spannable.setSpan(UrlClickableSpan(span.url), spannable.getSpanStart(span), spannable.getSpanEnd(span), spannable.getSpanFlags(span))
                spannable.removeSpan(span)
            }
            planDescriptionTextView.text = spannable
        }
        // Overwritten with an empty string just below when the plan does not inform.
        binding!!.ratePlanPrice.text = currentSmsInformingSettings.cost

        // When the current plan does not inform, the price is blanked, the done icon is hidden and
        // the icon background is tinted grey; a plan that informs shows the icon untinted again.
        if (!currentSmsInformingSettings.informing) {
            binding!!.ratePlanPrice.text = ""
            binding!!.smsDisableRatePlanButton.visibility = View.GONE
            binding!!.smsIconDone.visibility = View.GONE
            binding!!.smsIconContainerBackground.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.new_app_B0B8BF))
        } else {
            binding!!.smsIconDone.visibility = View.VISIBLE
            binding!!.smsIconContainerBackground.imageTintList = null
        }
    }

    private fun initUI() {
        // Fills the card header from the card arguments; these fields stay empty or show null when
        // no card was passed.
        binding!!.smsInformationBackButton.setOnClickListener { onBackPressed() }
        val sum = binding!!.smsInformationCard.sum
        // Joins the label, the formatted total sum and the currency code with single spaces.
        sum.text = "${sum.resources.getString(R.string.available_when_pay)} ${NumberUtils.formatSum(card?.totalSum)} ${SumTextView.formatCode(card?.currency?.code, false)}"

        val name = binding!!.smsInformationCard.name
        name.text = card?.name

        val accountNumber = binding!!.smsInformationCard.accountNumber
        // Shows only the last four digits of the PAN behind a fixed mask.
        accountNumber.text = "**** ${card?.last4Pan}"
        accountNumber.visibility = View.VISIBLE
        UiUtils.loadCardImage(card, binding!!.smsInformationCard.logo, getCardStub(card))
    }

    /**
     * Digital and virtual cards get the virtual stub image; all others get the standard logo stub.
     */
    private fun getCardStub(card: Card?): Int {
        return if (card!!.isDigitalCard || card.isVirtual) R.drawable.ic_virtual_stub_detali else R.drawable.ic_stub_logo_card
    }

    /**
     * Handles the reply to a disable request. setBundle hides the keyboard, reloads the settings
     * so the screen shows the new plan, and opens a success screen with an empty second text. The
     * cast holds because the constructor accepts only this fragment type.
     */
    private class DisableRatePlanRequestListener(fragment: SmsInformingFragment) :
        ConfirmationRequestListener(fragment) {
        override fun setBundle(dataBundle: Bundle?) {
            fragment.activity?.let(UiUtils::hideKeyboard)
            val smsInformingFragment = fragment as SmsInformingFragment
            smsInformingFragment.card?.let { smsInformingFragment.viewModel.getCardSmsSettings(it) }
            fragment.innerClick(SuccessFragment.newInstance(getStringFromRemote(R.string.sms_informing_disabled), ""))
        }
    }

    /**
     * Sends a rate-plan change with the disable plan's code, and registers the listener above to
     * act on the reply.
     */
    private fun sendDisableRatePlanRequest(productId: String?, phoneNumber: String?, code: String?) {
        val request = ChangeSmsRatePlanRequest(productId, phoneNumber, code)
        request.addListener(DisableRatePlanRequestListener(this))
        sendRequest(request, false)
    }

    companion object {

        private const val CARD = "card"

        /**
         * Creates the fragment with the card stored in its arguments under CARD, which the lazy
         * card property later reads.
         */
        @JvmStatic
        fun newInstance(card: Card) = SmsInformingFragment()
            .also { it.arguments = bundleOf(CARD to card) }
    }
}
