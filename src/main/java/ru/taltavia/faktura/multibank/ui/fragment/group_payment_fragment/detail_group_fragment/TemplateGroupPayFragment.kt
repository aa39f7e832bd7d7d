/*
 * Shows the templates of one selected group, lets the user tick any number of them and starts a
 * group payment from the ticked ones. The view model supplies the group and its payment items; a
 * list holding non-template items, or an empty one, shows the empty state instead. The selected
 * list lives in the fragment and is shared by the adapter's toggle callback, the all/clear button
 * and the pay button, each of which refreshes the subtitle count and the pay button. Paying hands
 * the selection to the view model and then opens the first selected template's form fragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentTemplateGroupPayBinding
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel.Companion.MAX_GROUP_SIZE
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel.Companion.MIN_GROUP_SIZE
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.autoCleared
import ru.taltavia.faktura.multibank.util.getStringFromRemote

@AndroidEntryPoint
class TemplateGroupPayFragment : Hilt_TemplateGroupPayFragment() {

    private lateinit var binding: FragmentTemplateGroupPayBinding
    private var viewState: ViewState? = null
    /**
     * Read once from the view model on first access; when null, no title is set and the layout's
     * colors stay.
     */
    private val group: TemplateGroupTO? by lazy { viewModel.getSelectedGroup() }
    /**
     * Outlives view recreation along with the binding; the clear branch of the all/clear button
     * replaces it with a new list rather than emptying it.
     */
    private var selectedTemplates: MutableList<Template> = mutableListOf()
    private val viewModel: TemplateGroupPayViewModel by viewModels()
    private var adapter: TemplateGroupPayAdapter by autoCleared()

    companion object {

        // Analytics event name, logged only when the pay button is pressed with at least one
        // template selected.
        private const val CLICK_TEMPLATE_GROUP_BTN = "click_template_group_btn"

        @JvmStatic
        fun newInstance() = TemplateGroupPayFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and reused when the view is recreated, so the views
        // keep their state, and the app bar its listener, after returning from the back stack.
        if (!::binding.isInitialized) {
            binding = FragmentTemplateGroupPayBinding.inflate(inflater, container, false)
            setToolbarParam()
        }

        // Unlike the binding, the view state wrapper is rebuilt around the root on every view
        // creation.
        viewState = ViewState(binding.root, null, false)
        return binding.root
    }

    private fun setToolbarParam() {
        // The initial subtitle shows a count of "0" and is parsed as HTML; if the remote string is
        // empty the layout's own text is kept.
        val subTitleText = getStringFromRemote(R.string.selected_templates_is, "0")
        if (!TextUtils.isEmpty(subTitleText)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.subTitle.text =
                    Html.fromHtml(subTitleText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.subTitle.text = Html.fromHtml(subTitleText)
            }
        }

        // Collapsing the app bar drives the motion layout progress
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
            binding.motionLayout.progress = progress
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        initObservers()

    }

    private fun initUi() {

        // Called with the toggled template and its new state; later subtitle updates set the text
        // directly, without HTML parsing.
        adapter = TemplateGroupPayAdapter { template, isSelected ->
            if (isSelected) {
                selectedTemplates.add(template)
                binding.subTitle.text = getStringFromRemote(
                    R.string.selected_templates_is,
                    selectedTemplates.size.toString()
                )
                adapter.updateSelectedItems(selectedTemplates)
            } else {
                // Removes the first equal element, so the count drops by one.
                selectedTemplates.remove(template)
                binding.subTitle.text = getStringFromRemote(
                    R.string.selected_templates_is,
                    selectedTemplates.size.toString()
                )
                adapter.updateSelectedItems(selectedTemplates)
            }

            // The same button selects all when nothing is picked and clears otherwise, so its
            // label follows the emptiness of the list.
            if (selectedTemplates.isEmpty()) {
                binding.allOrClearButton.text = getStringFromRemote(R.string.all)
            } else {
                binding.allOrClearButton.text = getStringFromRemote(R.string.denied)
            }

            // Enabled only for counts inside the inclusive MIN_GROUP_SIZE..MAX_GROUP_SIZE range;
            // the warning appears only above the maximum, never below the minimum.
            binding.templateGroupPayButton.isEnabled = selectedTemplates.size in MIN_GROUP_SIZE..MAX_GROUP_SIZE

            binding.templatesNumberWarning.isVisible = selectedTemplates.size > MAX_GROUP_SIZE
        }
        // A recreated view's adapter shows the templates still selected.
        adapter.updateSelectedItems(selectedTemplates)

        binding.templateGroupPayRecycler.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }

        binding.appbarTitle.text = group?.name

        // The group color is stored without the leading '#'; without one the layout's colors stay.
        group?.color?.let { Color.parseColor("#$it") }?.let { color ->
            binding.appBar.setBackgroundColor(color)
            binding.templateGroupPayDecoratorBackground.setBackgroundColor(color)

            binding.appBarIcon.setColorFilter(color)
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.allOrClearButton.setOnClickListener {
            // Any partial selection makes a tap clear everything, not complete the selection.
            if (selectedTemplates.isEmpty()) {
                selectedTemplates.addAll(adapter.getAllTemplates())
                // Bulk changes pass true to the adapter, unlike the single toggles in the
                // callback.
                adapter.updateSelectedItems(selectedTemplates, true)
                binding.allOrClearButton.text = getStringFromRemote(R.string.denied)
            } else {
                selectedTemplates = mutableListOf()
                adapter.updateSelectedItems(selectedTemplates, true)
                binding.allOrClearButton.text = getStringFromRemote(R.string.all)
            }

            binding.subTitle.text = getStringFromRemote(
                R.string.selected_templates_is,
                selectedTemplates.size.toString()
            )

            binding.templateGroupPayButton.isEnabled = selectedTemplates.size in MIN_GROUP_SIZE..MAX_GROUP_SIZE
            binding.templatesNumberWarning.isVisible = selectedTemplates.size > MAX_GROUP_SIZE
        }

        binding.templateGroupPayButton.setOnClickListener {
            // Only emptiness is checked here; the enabled state above already limits the count to
            // the allowed range.
            if (selectedTemplates.size != 0) {
                Analytics.logEvent(CLICK_TEMPLATE_GROUP_BTN)
                //saving selected group
                viewModel.setPreFinalSelectedGroup()
                //setting payments extras
                viewModel.setPaymentItemsList(ArrayList(selectedTemplates))
                //setting new fragment with preloaded items list to navigator
                selectedTemplates[0].formFragment?.let {
                    addToBackStack(it, this)
                }
            } else {
                // The snackbar is attached to the activity's content_frame view, not to this
                // fragment's root.
                Snackbar.make(requireActivity().findViewById(R.id.content_frame),
                    getStringFromRemote(R.string.please_select_at_least_one_template), Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun initObservers() {
        // Observed with the view's lifecycle, so each recreated view gets its own observation and
        // adapter.
        viewModel.getTemplatesList().observe(viewLifecycleOwner) {
            // A single non-template item makes the whole group show as empty rather than a partial
            // list.
            if (it.isEmpty() || !checkIsTemplatesOnly(it)) {
                viewState?.setEmptyShow(resources.getString(R.string.no_templates_in_this_group_yet))
            } else {
                adapter.updateData(it.filterIsInstance<Template>())
                viewState?.contentShow()
            }
        }
    }

    /**
     * Returns true for an empty list as well, which is why the caller checks emptiness separately.
     */
    private fun checkIsTemplatesOnly(templates: List<PaymentItem>): Boolean {
        var isTemplatesOnly = true
        templates.forEach { if (it !is Template) isTemplatesOnly = false }
        return isTemplatesOnly
    }

    /**
     * Null until the first onCreateView, then the wrapper of the current view.
     */
    override fun getViewState(): ViewStateInterface? {
        return viewState
    }
}
