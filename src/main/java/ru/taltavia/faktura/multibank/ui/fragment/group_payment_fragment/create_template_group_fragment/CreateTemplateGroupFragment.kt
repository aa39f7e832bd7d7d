/*
 * Lets the user tick templates in a list, name a group and ask the view model to create a template
 * group from them. The list comes from an activity-scoped shared model, and the ticked templates
 * collect in selectedTemplates, which the create call sends along. The view model's progress,
 * error and success states drive the spinner, an error dialog or a confirmation dialog. That
 * dialog calls back here, either to retry with reconfirmation data or to flag the shared model and
 * leave the screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.CreateTemplateGroupFragmentBinding
import ru.taltavia.faktura.multibank.model.Order
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.model.forms.Validator
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentFakeViewModel
import ru.taltavia.faktura.multibank.ui.view.DrawerMenuLayout
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.autoCleared
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.network.request.Request

@AndroidEntryPoint
class CreateTemplateGroupFragment : Hilt_CreateTemplateGroupFragment(), CreateTemplateGroupDialogFragment.ButtonClickListener {

    private val viewModel by viewModels<CreateTemplateGroupFragmentViewModel>()
    /**
     * Inflated only the first time onCreateView runs, so a recreated view reuses the same binding
     * and the name typed into it.
     */
    private lateinit var binding: CreateTemplateGroupFragmentBinding
    /**
     * Kept on the fragment, not the view, so ticks survive view recreation; the adapter gets this
     * same list reference.
     */
    private var selectedTemplates: MutableList<Template> = mutableListOf()

    private var viewState: ViewState? = null
    private var adapter: CreateTemplateGroupAdapter by autoCleared()
    /**
     * Scoped to the activity, so every fragment that fetches TemplatesFragmentFakeViewModel from
     * this activity shares one instance.
     */
    private val parentFakeViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(TemplatesFragmentFakeViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding = CreateTemplateGroupFragmentBinding.inflate(inflater, container, false)
        }
        // Built again on every view creation, so getViewState returns null until the first
        // onCreateView.
        viewState = ViewState(binding.root, savedInstanceState, false)
        initUi()
        return binding.root
    }

    private fun initUi() {
        // Must run before initObservers, whose templates observer calls adapter.updateData on the
        // adapter made here.
        initRecyclerViewAndAdapter()
        initViews()
        initObservers()
    }

    private fun initViews() {
        with(binding) {
            createTemplateFragmentBackButton.setOnClickListener { onBackPressed() }
            groupName.apply {
                hint = getStringFromRemote(R.string.name_of_group)
                // A name must be non-empty and at most 100 characters for validate in
                // createTemplateGroup to pass.
                addValidator(Validator.maxLength(MAX_LENGTH_OF_GROUP_NAME))
                addValidator(Validator.REQUIRED_VALIDATOR)
            }
            createTemplateFragmentCreateButton.setOnClickListener { createTemplateGroup() }
        }
    }

    private fun initRecyclerViewAndAdapter() {
        binding.createTemplateGroupTemplatesList.layoutManager = LinearLayoutManager(requireContext())
        adapter = CreateTemplateGroupAdapter { template, isChecked ->
            if (isChecked) {
                selectedTemplates.add(template)
            } else {
                selectedTemplates.remove(template)
            }
            // Create is enabled only while at least one template is ticked; unticking the last one
            // disables it again.
            binding.createTemplateFragmentCreateButton.isEnabled = selectedTemplates.isNotEmpty()
            adapter.updateSelectedTemplates(selectedTemplates)
        }
        // A recreated view's adapter shows the templates still selected.
        adapter.updateSelectedTemplates(selectedTemplates)
        binding.createTemplateGroupTemplatesList.adapter = adapter
    }

    private fun initObservers() {
        parentFakeViewModel.templatesList.observe(viewLifecycleOwner) { list: List<Template> ->
            // В случае, когда оплата по группам реализована отфильтровать те шаблоны, которым уже принадлежит группа.
            val groupValues = if (FakturaApp.getPrefs().getBoolean(DrawerMenuLayout.GROUP_PAYMENT_FEATURE, false)) {
                // With group payment on, a template already in a group is dropped, as is a
                // CARD2CARD_EXTERNAL one; for example, groupId 5 is hidden, while groupId 0 with
                // another form type is shown.
                list.filter { it.groupId == 0L && it.orderFormType != Order.Type.CARD2CARD_EXTERNAL }
            } else list

            adapter.updateData(groupValues)
        }
        viewModel.createTemplateGroupResultData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is CreateTemplateGroupFragmentViewModel.CreateTemplateGroupResult.Error -> {
                    // The spinner is hidden before either dialog opens, so it doesn't stay up
                    // behind it.
                    viewState?.progressHide()
                    showCustomErrorDialog(result.exception)
                }
                is CreateTemplateGroupFragmentViewModel.CreateTemplateGroupResult.Progress -> viewState?.progressShow()
                is CreateTemplateGroupFragmentViewModel.CreateTemplateGroupResult.Success -> {
                    viewState?.progressHide()
                    CreateTemplateGroupDialogFragment.newInstance(
                        result.templateGroupTO.name,
                        this
                    ).show(requireActivity().supportFragmentManager, "up")
                }
            }
        }
    }

    override fun onReconfirmClicked(code: String, verifiedRequest: Request?) {
        // Sets the global ApiProvider flags before repeating the same create request with the
        // current name and selection.
        ApiProvider.sure = true
        ApiProvider.reqId = verifiedRequest?.reqId.toString()
        createTemplateGroup()
    }

    private fun createTemplateGroup() {
        // If validation fails or the value is null, nothing is sent and no progress state is
        // shown.
        if (binding.groupName.validate()) {
            binding.groupName.value?.also { nameOfGroup ->
                viewModel.createTemplateGroup(
                        code = null,
                        groupName = nameOfGroup,
                        selectedTemplates = selectedTemplates,
                        context = requireContext()
                )
            }
        }
    }

    override fun getViewState(): ViewStateInterface? = viewState

    override fun onButtonClick() {
        // Tells the shared model to start its request before this screen is closed.
        parentFakeViewModel.needStartRequest.value = true
        onBackPressed()
    }

    companion object {
        private const val MAX_LENGTH_OF_GROUP_NAME = 100

        fun newInstance() = CreateTemplateGroupFragment()
    }
}
