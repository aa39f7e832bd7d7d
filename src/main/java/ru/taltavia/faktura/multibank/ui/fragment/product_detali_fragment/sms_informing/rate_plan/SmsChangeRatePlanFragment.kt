/*
 * Lets the user pick a new SMS-informing rate plan for a card and submit it. newInstance stores
 * the plan list, card and phone in the arguments, and the lazy properties read them back. The
 * adapter reports a tap through onChangeRatePlanListener, which stores the plan in chosenRatePlan
 * and enables confirm. Confirm sends ChangeSmsRatePlanRequest with the card's productId, the phone
 * and the chosen plan's code. When the request listener's setBundle runs, it hides the keyboard,
 * hands the chosen plan to the view model and replaces this screen with SuccessFragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.ConfirmationRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.ChangeSmsRatePlanRequest
import ru.taltavia.faktura.multibank.databinding.FragmentSmsChangeRatePlanBinding
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.SuccessFragment
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.getStringFromRemote

@AndroidEntryPoint
class SmsChangeRatePlanFragment: DataDroidFragment() {

    /**
     * The view model is scoped to this fragment through viewModels().
     */
    private val smsChangeRatePlanFragmentViewModel: SmsChangeRatePlanFragmentViewModel by viewModels()

    override fun getViewState(): ViewStateInterface? = null

    private lateinit var binding: FragmentSmsChangeRatePlanBinding

    companion object {
        private const val CARD = "card"
        private const val PHONE_NUMBER = "phone_number"
        private const val RATE_LIST = "rate_plan_list"

        /**
         * The card and phone may be null and are stored as given. The rate list must be non-null
         * because initUI dereferences it with !!.
         */
        fun newInstance(
            availableRateList: ArrayList<CardSmsInformingSettings.SmsInformingRateSettings>,
            card: Card?,
            phoneNumber: String?
        ): SmsChangeRatePlanFragment {
            val frag = SmsChangeRatePlanFragment()
            val args = Bundle().apply {
                putParcelableArrayList(RATE_LIST, availableRateList)
                putParcelable(CARD, card)
                putString(PHONE_NUMBER, phoneNumber)
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * Read once on first access. It is null when the arguments lack the list, which initUI's !!
     * does not allow.
     */
    private val availableRateList: ArrayList<CardSmsInformingSettings.SmsInformingRateSettings>? by lazy {
        arguments?.getParcelableArrayList(RATE_LIST)
    }

    private val card: Card? by lazy {
        arguments?.getParcelable(CARD)
    }

    private val smsSettingsMobilePhone: String? by lazy {
        arguments?.getString(PHONE_NUMBER)
    }

    /**
     * Stays null until a row is tapped. Confirm stays disabled until then, so a sent request
     * normally carries a plan code.
     */
    private var chosenRatePlan: CardSmsInformingSettings.SmsInformingRateSettings? = null

    private val onChangeRatePlanListener = object : SmsChangeRatePlanAdapter.OnChangeRatePlanListener {
        // Runs after the adapter has already updated the checked rows.
        override fun onChange(selectedRatePlan: CardSmsInformingSettings.SmsInformingRateSettings) {
            chosenRatePlan = selectedRatePlan
            binding.smsChangeRatePlanConfirmButton.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation and is inflated only once, but initUI still runs
        // each time, installing a fresh adapter with nothing chosen, so it clears chosenRatePlan
        // and disables confirm too.
        if (!::binding.isInitialized) {
            binding = FragmentSmsChangeRatePlanBinding.inflate(inflater, container, false)
        }
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.changeSmsRatePlanBackButton.setOnClickListener {
            onBackPressed()
        }

        binding.smsChangeRatePlanRecycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SmsChangeRatePlanAdapter(availableRateList!!, onChangeRatePlanListener)
        }
        chosenRatePlan = null
        binding.smsChangeRatePlanConfirmButton.isEnabled = false

        binding.smsChangeRatePlanConfirmButton.setOnClickListener {
            // card?.productId is null when no card was passed in. chosenRatePlan is read at click
            // time, so the request uses the latest tap.
            ChangeSmsRatePlanRequest(
                card?.productId,
                smsSettingsMobilePhone,
                chosenRatePlan?.code
            ).run {
                addListener(ChangeSmsRatePlanRequestListener(this@SmsChangeRatePlanFragment))
                sendRequest(this, false)
            }
        }

    }

    /**
     * Hands the chosen plan to the shared current-plan store by way of the view model.
     */
    private fun updateCurrentRatePlan() {
        smsChangeRatePlanFragmentViewModel.updatePlan(chosenRatePlan)
    }

    /**
     * Keeps the fragment through ConfirmationRequestListener and casts it back to reach
     * updateCurrentRatePlan. The cast holds because initUI only ever builds this listener with
     * this fragment.
     */
    private class ChangeSmsRatePlanRequestListener(fragment: SmsChangeRatePlanFragment) : ConfirmationRequestListener(fragment) {

        /**
         * The result bundle is ignored. The plan is saved before replaceLastFragment swaps the
         * screen, while this fragment still holds chosenRatePlan.
         */
        public override fun setBundle(resultData: Bundle?) {
            fragment.activity?.let { UiUtils.hideKeyboard(it) }
            (fragment as SmsChangeRatePlanFragment).updateCurrentRatePlan()
            fragment.replaceLastFragment(SuccessFragment.newInstance(getStringFromRemote(R.string.sms_informing_enabled),""))
        }

    }

}
