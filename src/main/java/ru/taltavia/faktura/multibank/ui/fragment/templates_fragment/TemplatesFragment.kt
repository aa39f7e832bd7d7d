/*
 * Shows template groups and templates in one scrolling list, with the group rows above the
 * template rows. An activity-scoped view model holds the template list and a request flag. When
 * the flag is true, the fragment requests groups and sends a templates request. A templates list
 * passed to updateTemplates goes through that shared view model, whose observer filters it and
 * fills the template adapter. The GROUP_PAYMENT_FEATURE preference controls whether groups are
 * fetched and shown, the create button's visibility, and whether grouped templates are hidden.
 * onViewCreated must assign templatesFakeViewModel before the observers are set up or
 * updateTemplates can run.
 */
package ru.taltavia.faktura.multibank.ui.fragment.templates_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.request.GetTemplatesRequest
import ru.taltavia.faktura.multibank.databinding.TemplatesFragmentBinding
import ru.taltavia.faktura.multibank.model.CategoryType
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.ui.IUpdateTemplates
import ru.taltavia.faktura.multibank.ui.dialog.ModeDialog
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.TemplatesAdapterRecycler
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.TemplatesGroupAdapter
import ru.taltavia.faktura.multibank.ui.view.DrawerMenuLayout
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.autoCleared
import ru.taltavia.faktura.multibank.util.FakturaApp

@AndroidEntryPoint
class TemplatesFragment : DataDroidFragment(), IUpdateTemplates {

    /**
     * onCreateView inflates this only once, so a view recreated from the back stack reuses the
     * same binding.
     */
    private lateinit var binding: TemplatesFragmentBinding
    private val viewModel: TemplatesFragmentViewModel by viewModels()

    /**
     * Scoped to the activity in onViewCreated; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var templatesFakeViewModel: TemplatesFragmentFakeViewModel

    private var templateAdapter: TemplatesAdapterRecycler by autoCleared()
    private var groupAdapter: TemplatesGroupAdapter by autoCleared()

    /**
     * The click handler reads the tapped template from this field by position, so it must hold the
     * same items as the template adapter.
     */
    private var templates: ArrayList<Template>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (!::binding.isInitialized) {
            binding = TemplatesFragmentBinding.inflate(inflater, container, false)
        }
        // Called on every onCreateView, including each return to this fragment.
        viewModel.sendOpenScreenEvent()
        return binding.root
    }

    override fun setTitle() {
        setTitle(R.string.templates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Scoping to the activity lets other fragments in the same activity share this instance
        // and its LiveData.
        templatesFakeViewModel = ViewModelProviders
            .of(requireActivity())
            .get(TemplatesFragmentFakeViewModel::class.java)
        setTemplatesObserve()
    }

    override fun updateTemplates(templates: ArrayList<Template>) {
        templatesFakeViewModel.setTemplatesLists(templates)
    }


    private fun initUi() {
        binding.templatesFragmentList.layoutManager = LinearLayoutManager(context)

        templateAdapter = TemplatesAdapterRecycler(false) { view, position ->
           onCategoryOrTemplateClick(this@TemplatesFragment, templates!![position], view)
        }

        groupAdapter = TemplatesGroupAdapter {
            onGroupClick(it)
        }
        // The group adapter comes first, so groups appear above ungrouped templates.
        val concatAdapter = ConcatAdapter(groupAdapter, templateAdapter)
        binding.templatesFragmentList.adapter = concatAdapter

            binding.templatesFragmentBackButton.setOnClickListener {
                onBackPressed()
            }

            binding.templatesFragmentCreateGroupButton.setOnClickListener {
                innerClick(CreateTemplateGroupFragment.newInstance())
            }

            // The preference defaults to false, so the button stays hidden unless the flag has
            // been stored as true.
            binding.templatesFragmentCreateGroupButton.visibility =
                if (FakturaApp.getPrefs().getBoolean(DrawerMenuLayout.GROUP_PAYMENT_FEATURE, false)) {
                    View.VISIBLE
                }
                else { View.GONE }

    }

    /**
     * Stores the group in the view model before opening the group screen, then returns an empty
     * string to the adapter callback.
     */
    private fun onGroupClick(group: TemplateGroupTO): String {

        viewModel.setSelectedGroup(group)

        innerClick(TemplateGroupViewFragment.newInstance())
        return ""
    }


    /**
     * A PaymentItem opens its own formFragment. Any other item is cast to CategoryType, which
     * throws ClassCastException for other types.
     */
    private fun onCategoryOrTemplateClick(
        fragment: BaseFragment,
        item: Any,
        view: View,
    ) {
        val fragmentForOpen: Fragment? =
            if (item is PaymentItem) {
                (item).formFragment // this template
            } else {
                CategoryType.getPayFragmentByCategory(
                    view,
                    fragment.context,
                    item as CategoryType,
                    getAnalyticsFragmentName(),
                )            }
        // A null fragment means nothing opens. A ModeDialog is added with null as the second
        // argument, and any other fragment with this fragment.
        if (fragmentForOpen != null) {
            fragment.addToBackStack(
                fragmentForOpen,
                if (fragmentForOpen is ModeDialog) null else fragment,
            )
        }
    }

    override fun getViewState(): ViewStateInterface? = null

    private fun setTemplatesObserve() {
        // Only Success changes the list, and only while the group feature is on. Error and
        // Progress change nothing.
        viewModel.groupsList.observe(viewLifecycleOwner) {
            when (it) {
                is TemplatesFragmentViewModel.GetTemplatesGroupResult.Success -> {
                    if (FakturaApp.getPrefs().getBoolean(DrawerMenuLayout.GROUP_PAYMENT_FEATURE, false)) {
                        // Templates are emptied before the groups change, then restored from the
                        // templates field (empty until the first templates list arrives).
                        templateAdapter.setTemplates(listOf())
                        groupAdapter.updateData(it.groupList)
                        templateAdapter.setTemplates(templates ?: listOf())
                    }
                }
                is TemplatesFragmentViewModel.GetTemplatesGroupResult.Error -> {

                }
                is TemplatesFragmentViewModel.GetTemplatesGroupResult.Progress -> {

                }
                else -> { }
            }
        }

        // Each value from the interactor goes to updateTemplateGroups.
        viewModel.getTemplateGroupsFromInteractor().observe(viewLifecycleOwner) {
            viewModel.updateTemplateGroups(it)
        }

        templatesFakeViewModel.let {
            it.needStartRequest.observe(viewLifecycleOwner) { needLoadRequest ->
                if (needLoadRequest){
                    if (FakturaApp.getPrefs().getBoolean(DrawerMenuLayout.GROUP_PAYMENT_FEATURE, false)) {
                        viewModel.getTemplateGroups()
                    }
                    sendRequest( GetTemplatesRequest().addListener( PaymentsWithTemplatesFragment.TemplatesRequestListener(this)))
                    templateAdapter.startLoadedData()
                }
            }

            // With the feature on, only ungrouped templates stay at the top level. For example,
            // groupIds [0, 7, 0] leave two templates. With the feature off, every template is
            // shown.
            it.templatesList.observe(viewLifecycleOwner) { templatesFromResponse ->
                val shownTemplates = if (FakturaApp.getPrefs().getBoolean(DrawerMenuLayout.GROUP_PAYMENT_FEATURE, false)) {
                    templatesFromResponse.filter {
                        it.groupId == GROUP_ID_IS_EMPTY
                    }}
                    else{ templatesFromResponse }
                // The field and the adapter each get their own ArrayList copy of the filtered
                // templates.
                templates = arrayListOf<Template>().apply {
                    addAll(shownTemplates)
                }
                templateAdapter.setTemplates(arrayListOf<Template>().apply { addAll(shownTemplates) })
            }
        }

    }

    companion object{
        /**
         * A groupId of 0 marks a template that belongs to no group.
         */
        const val GROUP_ID_IS_EMPTY = 0L
    }
}
