/*
 * Shows the services found for an address, lets the user select some, and then either pays for
 * them in sequence, saves them as templates, or builds a template group from them. The view model
 * supplies the found services, the address, the subtitle and the selected count through LiveData.
 * The adapter reports each selection change through onSelectionChange, which updates the view
 * model count and the button states. The byDeeplink flag picks one of two button setups: pay and
 * save-template when it is false, or a single create-group button when it is true. Creating a
 * group takes two steps: a templates request, whose result AddGroupListener forwards with the
 * address to the view model, and then that view model result opens the group dialog.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.AddTemplatesByAbonentsRequest
import ru.taltavia.faktura.multibank.databinding.FragmentGroupPaymentBinding
import ru.taltavia.faktura.multibank.model.FoundService
import ru.taltavia.faktura.multibank.model.FoundServiceList
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupDialogFragment
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentFakeViewModel
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.Metrics
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.util.analytics.Analytics

@AndroidEntryPoint
class GroupPaymentFragment : Hilt_GroupPaymentFragment(), GroupPaymentAdapter.SelectionListener {

    /**
     * Inflated only while null, so a recreated view reuses the same binding. Every later access
     * uses !!.
     */
    private var binding: FragmentGroupPaymentBinding? = null
    /**
     * Holds the last non-empty full address observed. AddGroupListener sends it with the group
     * request, so it stays empty until an address arrives.
     */
    private var address = ""

    internal var templatesFakeViewModel: TemplatesFragmentFakeViewModel? = null
    /**
     * Set only through newInstance and false otherwise. It decides which buttons initButtons wires
     * and is passed with the open-screen event.
     */
    private var byDeeplink: Boolean = false
    private val groupPaymentFragmentViewModel by viewModels<GroupPaymentFragmentViewModel>()
    private var viewState: ViewState? = null
    override fun getViewState(): ViewStateInterface? {
        return viewState
    }

    /**
     * Assigned only in initRecyclerView, after a non-empty found-service list is observed. The
     * selection, payment and request code all read the selected services and templates from it.
     */
    internal lateinit var foundServicesAdapter: GroupPaymentAdapter

    companion object {

        /**
         * Creates and returns fragment
         *
         * @param byDeeplink - determines if screen was opened from deeplink
         * @return fragment
         */
        @JvmStatic
        fun newInstance(byDeeplink: Boolean): GroupPaymentFragment =
            GroupPaymentFragment().apply {
                this.byDeeplink = byDeeplink
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentGroupPaymentBinding.inflate(inflater, container, false)
        }
        // A new ViewState wraps the root on every call, even when the binding is reused. It drives
        // the empty and content states shown later.
        viewState = ViewState(binding!!.root, savedInstanceState, false)
        initObservers()
        groupPaymentFragmentViewModel.sendOpenScreenEvent(byDeeplink)
        return binding!!.root
    }

    private fun initObservers() {
        // On Success, opens the group dialog with the new group's name and a listener holding this
        // fragment. On Error, shows the exception message as a centred toast. Progress changes
        // nothing.
        groupPaymentFragmentViewModel.createTemplateGroupResultData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is GroupPaymentFragmentViewModel.CreateTemplateGroupResult.Success -> {
                    CreateTemplateGroupDialogFragment.newInstance(
                        result.templateGroupTO.name,
                        CreateTemplateGroupListener(this)
                    ).show(requireActivity().supportFragmentManager, "up")
                }
                is GroupPaymentFragmentViewModel.CreateTemplateGroupResult.Error -> {
                    UiUtils.showCenterToast(FakturaApp.getContext(), result.exception.message)
                }
                is GroupPaymentFragmentViewModel.CreateTemplateGroupResult.Progress -> {
                }
            }
        }
    }

    /**
     * Both rules need zero selected templates and at least one selected service, and byDeeplink
     * decides which one applies. For example, 2 services, 0 templates and byDeeplink false make
     * save-template visible and leave create-group disabled.
     */
    override fun onSelectionChange(selectCount: Int) {
        groupPaymentFragmentViewModel.updateSelectedItemCount(selectCount)
        binding!!.groupPaymentSaveTemplate.setVisibility(
            foundServicesAdapter.selectedTemplate.isNullOrEmpty() && !foundServicesAdapter.selectedServices.isNullOrEmpty() && !byDeeplink)
        binding!!.groupPaymentCreateGroupButton.isEnabled = foundServicesAdapter.selectedTemplate.isNullOrEmpty() && !foundServicesAdapter.selectedServices.isNullOrEmpty() && byDeeplink
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than this fragment, so the same instance is shared with
        // other fragments in that activity.
        templatesFakeViewModel = ViewModelProviders.of(requireActivity()).get(TemplatesFragmentFakeViewModel::class.java)
        initUi()
    }

    private fun initUi() {
        initAppBar()
        initButtons()
        // Every emission sends the searching-complete event first. An empty list shows the
        // no-services message, and any other list builds a fresh adapter that replaces the
        // previous one.
        groupPaymentFragmentViewModel.foundServicesListData().observe(viewLifecycleOwner) { foundServiceList ->
            groupPaymentFragmentViewModel.sendSearchingCompleteEvent()
            if (foundServiceList.isEmpty()) {
                viewState?.setEmptyShow(R.string.no_services_by_address)
            } else {
                initRecyclerView(foundServiceList)
            }
        }

        groupPaymentFragmentViewModel.subtitleTextData(viewLifecycleOwner).observe(viewLifecycleOwner) {
            setSubtitle(it)
        }

        groupPaymentFragmentViewModel.selectedItemData().observe(viewLifecycleOwner) {
            setDescription(it)
        }
    }

    private fun initButtons() {
        // In normal mode, the save-template button offers two actions: create a group, or save the
        // selection as plain templates.
        if (!byDeeplink) {
            binding!!.groupPaymentSaveTemplate.setOnClickListener {
                groupPaymentFragmentViewModel.sendTapSaveTemplateBtnEvent()
                val saveTemplateDialog = GroupPaymentSaveTemplateDialog.newInstance(object: GroupPaymentSaveTemplateDialog.ButtonClickListener {
                    override fun onCreateGroupClick() {
                        groupPaymentFragmentViewModel.sendTapCreateGroupEvent()
                        sendCreateGroupRequest()
                    }

                    override fun onCreateTemplateClick() {
                        groupPaymentFragmentViewModel.sendTapCreateTemplateEvent()
                        // The false flag marks a plain template save, whereas
                        // sendCreateGroupRequest passes true. On success, AddTemplateListener
                        // swaps in TemplatesFragment.
                        sendRequest(AddTemplatesByAbonentsRequest(foundServicesAdapter.selectedServices, false)
                            .addListener(AddTemplateListener(this@GroupPaymentFragment))
                        )
                    }
                })
                saveTemplateDialog.show(requireActivity().supportFragmentManager, "up")
            }

            binding!!.groupPaymentButton.setOnClickListener {
                Analytics.logEvent("group_payment_button_clicked")
                // Selected services come first, then selected templates. At least one item must be
                // selected, because paymentItems[0] is read. The whole list is saved in the view
                // model, and only the first item's form fragment is opened.
                val paymentItems = getSelectedPaymentItems()
                groupPaymentFragmentViewModel.saveSelectedPaymentItemsList(paymentItems)
                val selectedItem: PaymentItem = paymentItems[0]
                selectedItem.formFragment?.let {
                    addToBackStack(it, this@GroupPaymentFragment)
                }
            }

            // The pay button's enabled state comes only from the view model, not from
            // onSelectionChange.
            groupPaymentFragmentViewModel.paymentButtonEnableData().observe(viewLifecycleOwner) {
                binding!!.groupPaymentButton.isEnabled = it
            }
        } else {
            // In deeplink mode, the pay button is hidden, the create-group button is shown, and
            // the save-template button gets no click listener.
            binding!!.groupPaymentButton.visibility = View.GONE
            binding!!.groupPaymentCreateGroupButton.visibility = View.VISIBLE
            binding!!.groupPaymentCreateGroupButton.setOnClickListener {
                groupPaymentFragmentViewModel.sendTapBottomCreateGroupBtnEvent()
                sendCreateGroupRequest()
            }
        }
    }

    /**
     * The true flag requests templates meant for a group. The response goes to AddGroupListener,
     * which starts the group creation in the view model.
     */
    private fun sendCreateGroupRequest() {
        val listener: OverContentRequestListener<GroupPaymentFragment> = AddGroupListener(this)
        sendRequest(AddTemplatesByAbonentsRequest(foundServicesAdapter.selectedServices, true)
            .addListener(listener))
    }

    /**
     * Builds a new list on every call. Null service or template lists are skipped, so the result
     * can be empty.
     */
    private fun getSelectedPaymentItems(): ArrayList<PaymentItem> {
        val selectedItems: ArrayList<PaymentItem> = ArrayList()
        foundServicesAdapter.selectedServices?.let(selectedItems::addAll)
        foundServicesAdapter.selectedTemplate?.let(selectedItems::addAll)
        return selectedItems
    }

    private fun initAppBar() {
        binding!!.groupPaymentFragmentBackButton.setOnClickListener {
            onBackPressed()
        }

        // Null or empty emissions are ignored, so the last shown address and the stored address
        // stay as they were.
        groupPaymentFragmentViewModel.fullAddressData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding!!.groupPaymentFragmentAddress.text = it
                address = it
            }
        }
    }

    private fun initRecyclerView(foundServiceList: FoundServiceList) {
        val layoutManager = LinearLayoutManager(context)
        binding!!.groupPaymentRecycler.layoutManager = layoutManager
        // The fragment is passed as the SelectionListener. The space derived from Metrics.FAB_SIZE
        // is handed to the adapter.
        foundServicesAdapter = GroupPaymentAdapter(this, foundServiceList, UiUtils.getSpace(context, Metrics.FAB_SIZE))
        foundServicesAdapter.listenerEvent()
        binding!!.groupPaymentRecycler.adapter = foundServicesAdapter
        // Switches ViewState from its initial state to the list, once the adapter is attached.
        viewState?.contentShow()
    }

    private fun setSubtitle(text: String) {
        binding!!.groupPaymentFragmentSubTitle.text = text
    }

    private fun setDescription(selectedNumber: Int) {
        val description = when {
            selectedNumber == 0 -> getStringFromRemote(R.string.group_select_services)
            // More than MAX_GROUP_SIZE (15) selected shows the limit hint, zero shows the prompt,
            // and 1 to 15 clears the text.
            selectedNumber > GroupPaymentFragmentViewModel.MAX_GROUP_SIZE -> getStringFromRemote(R.string.group_select_up_to_15)
            else -> ""
        }
        binding!!.groupPaymentDescription.text = description
    }

    /**
     * Calls onBackPressed twice on the activity, to leave this screen and the one below it.
     * Nothing happens if the fragment has no activity.
     */
    fun closeWithScreenBeneath() {
        activity?.onBackPressed()
        activity?.onBackPressed()
    }

    /**
     * Does nothing if the bundle is null or lacks the templates key. A null list read under that
     * key is still forwarded, along with the fragment's current address.
     */
    private class AddGroupListener(fragment: GroupPaymentFragment) :
        OverContentRequestListener<GroupPaymentFragment>(fragment) {

        override fun setBundle(resultData: Bundle?) {
            if (resultData != null && resultData.containsKey("extra_add_templates_by_abonents_templates_response")) {
                val list: ArrayList<Template>? =
                    resultData.getParcelableArrayList("extra_add_templates_by_abonents_templates_response")
                fragment.groupPaymentFragmentViewModel.createTemplateGroupByAddress(fragment.address, list)
            }
        }
    }

    /**
     * The result bundle's contents are not read. Any success callback calls replaceNLastFragment
     * with a new TemplatesFragment and a count of 2.
     */
    internal class AddTemplateListener(fragment: GroupPaymentFragment) :
        OverContentRequestListener<GroupPaymentFragment>(fragment) {
        override fun setBundle(resultData: Bundle) {
            fragment.replaceNLastFragment(TemplatesFragment(), 2)
        }
    }
}
