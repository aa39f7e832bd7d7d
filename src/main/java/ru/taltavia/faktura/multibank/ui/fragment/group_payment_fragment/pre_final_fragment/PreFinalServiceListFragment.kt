/*
 * Shows the orders collected for a group payment, with their totals, and lets the user pay them
 * together. Everything it shows comes from LiveData on the view model, and initUi registers every
 * observer before calling getForm to start loading. The pay button, a dialog's cancel button and
 * the reconfirm dialog all go to payGroup with different arguments. The payment result then shows
 * progress, opens an error dialog chosen by error code, or clears the group cache and opens
 * ConfirmedPaymentFragment with the completed operation.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentGroupPaymentPreFinalBinding
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.ui.IMakeSomeActionBeforeCloseFragment
import ru.taltavia.faktura.multibank.ui.dialog.ConfirmDialog
import ru.taltavia.faktura.multibank.ui.dialog.SimpleDialogFragment
import ru.taltavia.faktura.multibank.ui.fragment.ServicePaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.DataOrder
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.ReconfirmGroup
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.trySendGroupConfirmAnalytic
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.network.request.Request

@AndroidEntryPoint
class PreFinalServiceListFragment : Hilt_PreFinalServiceListFragment(),
    ConfirmDialog.DeniedListener, IMakeSomeActionBeforeCloseFragment {

    /**
     * Kept across view recreation, because onCreateView inflates only while this is null.
     */
    private var binding: FragmentGroupPaymentPreFinalBinding? = null
    private val preFinalServiceListFragmentViewModel by viewModels<PreFinalServiceListFragmentViewModel>()

    private var viewState: ViewState? = null

    private var dataOrderAdapter: DataOrderAdapter? = null

    /**
     * Stays null until onCreateView has run.
     */
    override fun getViewState(): ViewStateInterface? = viewState

    /**
     * Leaving this screen drops the cached group, so a later group payment starts fresh.
     */
    override fun makeSomeActionBeforeCloseFragment() {
        preFinalServiceListFragmentViewModel.clearGroupCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the first call inflates. Later calls reuse the same binding and return the same
        // root view.
        if (binding == null) {
            binding = FragmentGroupPaymentPreFinalBinding.inflate(
                inflater,
                container,
                false
            )
        }
        // A new ViewState is built on each call, wrapped around the same root view.
        viewState = ViewState(
            binding!!.root, savedInstanceState,
            true
        )

        return binding!!.root
    }

    /**
     * Called back from the ConfirmDialog shown for error code 1. The flag and request id go to
     * ApiProvider before payGroup sends the code. A null request makes reqId?.toString() yield the
     * text "null".
     */
    override fun onReconfirmClicked(code: String?, verifiedRequest: Request?) {
        ApiProvider.sure = true
        ApiProvider.setReqId(verifiedRequest?.reqId.toString())
        preFinalServiceListFragmentViewModel.payGroup(code)
    }

    /**
     * Declining the reconfirmation still calls payGroup, with no code and the second argument set
     * to true.
     */
    override fun onDeniedClicked() {
        preFinalServiceListFragmentViewModel.payGroup(null, true)
    }

    /**
     * -104 matches the target code given to the dialog in showCustomErrorDialog. Pressing its
     * button retries payGroup with default arguments, and returning true marks the event as
     * handled.
     */
    override fun onCancelButtonClicked(requestCode: Int, data: Bundle?): Boolean {
        when (requestCode) {
            -104 -> {
                preFinalServiceListFragmentViewModel.payGroup()
                return true
            }
        }

        return super.onCancelButtonClicked(requestCode, data)
    }

    override fun showCustomErrorDialog(
        ex: CustomRequestException,
        request: Request?,
        typeListener: Int
    ): Boolean {
        // The error code picks the dialog. Each handled branch returns true; any other code falls
        // through to the base handling.
        return when (ex.errorCode) {
            -104 -> {
                // Uses the server's message when there is one, otherwise a text from remote
                // strings.
                SimpleDialogFragment.createBuilder(this)
                    .setTargetFragment(this, -104)
                    .apply {
                        setMessage(ex.message ?: getStringFromRemote(R.string.group_payment_another_code_come))
                        setNegativeButtonText(R.string.ok)
                        show()
                    }

                true
            }
            // Reconfirmation case: the ReconfirmGroup is read from the exception details under its
            // class's simple name. If none is stored, the message is built with an empty phone.
            1 -> {
                Analytics.logEvent(CONFIRM_DIALOG_WAS_SHOWN)
                (ConfirmDialog.createBuilder(this)
                    .setTargetFragment(this, 1) as ConfirmDialog.Builder)

                    .apply {
                        val group = ex.details
                            .getParcelable<ReconfirmGroup>(
                                ReconfirmGroup::class.java.simpleName
                            )

                        setMessage(getStringFromRemote(R.string.group_payment_reconfirmation_text, group?.phone
                            ?: ""))
                        // Passes the OTP data carried in the failed request's bundle under
                        // "otp_key", if there is any.
                        setOtpMessage(request?.bundle?.getParcelable("otp_key"))
                        setReconfirmGroup(group)
                        val dialog = show()
                        // The dialog receives the failed request (if the error came with one), which it later returns through
                        // onReconfirmClicked.
                        request?.let { dialog.setVerifiedRequest(it) }
                    }

                true
            }
            else -> {
                super.showCustomErrorDialog(ex, request, typeListener)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
        initAppBar()
        initButtons()
        initRecyclerView()

        // An empty list is treated as still loading, so the progress indicator shows rather than
        // an empty state.
        preFinalServiceListFragmentViewModel.dataOrdersListData().observe(
            viewLifecycleOwner
        ) { dataOrdersList ->
            if (dataOrdersList.isEmpty()) {
                viewState?.progressShow()
            } else {

                showData(dataOrdersList)
                setSubtitle(dataOrdersList.size)
                viewState?.progressHide()
                viewState?.emptyHide()
                viewState?.contentShow()
            }
        }

        initTotalBlock()

        preFinalServiceListFragmentViewModel.confirmGroupPaymentResultData()
            .observe(viewLifecycleOwner) { result ->

                when (result) {
                    is PreFinalServiceListFragmentViewModel.ConfirmGroupPaymentResult.Error -> {
                        viewState?.progressHide()
                        // Progress is hidden first, so the error dialog is not drawn over a
                        // spinner.
                        showCustomErrorDialog(result.exception)
                    }
                    is PreFinalServiceListFragmentViewModel.ConfirmGroupPaymentResult.Progress -> {
                        viewState?.progressShow()
                    }
                    is PreFinalServiceListFragmentViewModel.ConfirmGroupPaymentResult.Success -> {
                        viewState?.progressHide()
                        // Navigation happens only when the answer has a completed operation;
                        // otherwise this branch only hides the progress.
                        result.payGroupAnswer.completedOperation
                            ?.let { completedOperation ->
                                preFinalServiceListFragmentViewModel.clearGroupCache()

                                // ConfirmedPaymentFragment receives the operation under the
                                // "op_inf" key.
                                val args = Bundle()
                                args.putParcelable(
                                    "op_inf",
                                    completedOperation
                                )

                                addToBackStack(
                                    ConfirmedPaymentFragment.newInstance(args, this, true),
                                    null
                                )
                            }

                    }
                }
            }

        // Called after all observers are attached, so the first values reach them.
        preFinalServiceListFragmentViewModel.getForm()
    }

    private fun initTotalBlock() {
        preFinalServiceListFragmentViewModel.totalTextData()
            .observe(viewLifecycleOwner) { total ->
                setTotal(total)
            }
        preFinalServiceListFragmentViewModel.totalCommissionTextData()
            .observe(viewLifecycleOwner) { totalCommission ->
                setTotalCommission(totalCommission)
            }
    }

    private fun initAppBar() {
        binding!!.preFinalServiceListFragmentBackButton.setOnClickListener {
            onBackPressed()
        }
        // When template info is present, the titles switch to the template texts and its color is
        // applied.
        preFinalServiceListFragmentViewModel.getGroupTemplatesInfo().observe(viewLifecycleOwner)
        { groupTemplateInfo ->
            if (groupTemplateInfo != null) {
                binding!!.preFinalServiceListFragmentAppbarTitle.text =
                    getStringFromRemote(R.string.group_payment)
                binding!!.preFinalServiceListFragmentTitle.text =
                    getStringFromRemote(R.string.templates)
                // The template color arrives without '#', so "FF0000" becomes "#FF0000".
                // Color.parseColor throws IllegalArgumentException on text it cannot parse; a
                // group without a color keeps the layout's colors.
                val color = groupTemplateInfo.color?.let { Color.parseColor(String.format("#%s", it)) }

                binding!!.preFinalServiceListFragmentAppBarIcon.setImageResource(R.drawable.ic_create_group)
                if (color != null) {
                    binding!!.preFinalServiceListFragmentAppBarIcon.setColorFilter(color)
                    binding!!.preFinalServiceListFragmentMotionLayout.setBackgroundColor(color)
                    binding!!.preFinalServiceListFragmentDecorator.setBackgroundColor(color)
                }
            }
        }

        // A null or empty subtitle is skipped, so the existing text stays.
        preFinalServiceListFragmentViewModel.getSubtitleText().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding!!.preFinalServiceListFragmentSubTitle.text = it
            }
        }
    }

    private fun initButtons() {
        // Logs the number of orders in the adapter. dataOrderAdapter is set in initRecyclerView,
        // which runs during initUi before any click can arrive.
        binding!!.preFinalServiceListButton.setOnClickListener {
            Analytics.logEventWithInfo(
                PRE_FINAL_GROUP_BUTTON_CLICK,
                dataOrderAdapter!!.getItems().size.toString()
            )
            preFinalServiceListFragmentViewModel.payGroup()
        }
    }

    /**
     * Creates the adapter that showData fills later. It must run before the list observer first
     * fires with data.
     */
    private fun initRecyclerView() {
        binding!!.preFinalServiceListRecycler.apply {
            layoutManager = LinearLayoutManager(this@PreFinalServiceListFragment.context)
            dataOrderAdapter = DataOrderAdapter.newInstance(callback).also {
                adapter = it
            }
        }
        viewState?.contentShow()
    }

    /**
     * A property initializer, so it exists from construction and is ready when initRecyclerView
     * passes it to the adapter.
     */
    private val callback = object : DataOrderAdapter.Callback {

        // The view model records the item before navigation, so the edit can be matched to it. An
        // item with a serviceId opens the service payment screen. Otherwise the payment item's
        // form fragment is used, and if there is none, nothing happens.
        override fun editLimitOfService(item: DataOrder) {
            if (item.serviceId != null) {
                val serviceFragment = ServicePaymentFragment.newInstanceFromService(
                    item.name,
                    item.serviceId.toString(),
                    null
                )
                preFinalServiceListFragmentViewModel.editService(item)
                replaceLastFragment(serviceFragment)
            } else {
                val formFragment =
                    preFinalServiceListFragmentViewModel.getPaymentItem(item)?.formFragment
                if (formFragment != null) {
                    preFinalServiceListFragmentViewModel.editService(item)
                    replaceLastFragment(formFragment)
                }
            }
        }

        // The item is not used; the view model rebuilds the whole list, and the list observer
        // redraws it.
        override fun updateSelected(item: DataOrder) {
            preFinalServiceListFragmentViewModel.refreshDataOrdersList()
        }
    }

    /**
     * Sends the group analytic before the adapter receives the list.
     */
    private fun showData(dataOrders: ArrayList<DataOrder>) {
        dataOrders.trySendGroupConfirmAnalytic()
        dataOrderAdapter!!.setItems(dataOrders)
    }

    /**
     * The wording depends on whether template info is present at this moment, as read from the
     * LiveData's current value.
     */
    private fun setSubtitle(size: Int) {
        if (preFinalServiceListFragmentViewModel.getGroupTemplatesInfo().value != null) {
            binding!!.preFinalServiceListFragmentSubTitle.text = getStringFromRemote(R.string.selected_templates, size)
        } else {
            binding!!.preFinalServiceListFragmentSubTitle.text =
                getStringFromRemote(R.string.group_payment_pre_final_subtitle_text, size)
        }
    }

    /**
     * Both totals arrive from the view model already formatted, so they are shown as given.
     */
    private fun setTotal(total: String) {
        binding!!.preFinalServiceListTotal.text = total
    }

    private fun setTotalCommission(totalCommission: String) {
        binding!!.preFinalServiceListCommission.text = totalCommission
    }

    companion object {
        private const val PRE_FINAL_GROUP_BUTTON_CLICK = "pre_final_group_button"
        private const val CONFIRM_DIALOG_WAS_SHOWN = "confirm_dialog_was_shown"

        const val PRE_FINAL_REQUEST_CODE = 6236

        /**
         * Needs no arguments; the view model supplies the data.
         */
        @JvmStatic
        fun newInstance() = PreFinalServiceListFragment()
    }
}
