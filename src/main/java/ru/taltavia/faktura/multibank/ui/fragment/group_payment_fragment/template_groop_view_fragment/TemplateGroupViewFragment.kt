/*
 * Shows the templates of the currently selected payment group, with a header tinted in the group's
 * color and a button that opens group payment. The group is read once from
 * TemplateGroupViewViewModel. The full list of templates comes from a view model scoped to the
 * activity. Each time that list is emitted, it is sent with the group id to
 * TemplateGroupViewViewModel for filtering. The filtered list it publishes then feeds the adapter,
 * the content and empty states, and whether the button is enabled. initUi must run before
 * initObservers, because the list observer looks up the adapter on the RecyclerView.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentTemplateGroupViewBinding
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayFragment
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentFakeViewModel
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface

@AndroidEntryPoint
class TemplateGroupViewFragment : Hilt_TemplateGroupViewFragment() {

    private lateinit var binding: FragmentTemplateGroupViewBinding
    private var viewState: ViewState? = null

    /**
     * Read on first access and then cached for the fragment's lifetime, so a change of selection
     * made later is not seen here. When it is null, the title is empty, no open event is sent, and
     * updateTemplates ignores every emission, so the list observer never fires.
     */
    private val group by lazy {
        viewModel.getSelectedGroup()
    }

    private val viewModel: TemplateGroupViewViewModel by viewModels()

    /**
     * Scoped to the activity rather than this fragment, so the same template list instance is
     * shared with other fragments in that activity.
     */
    private val templatesFakeViewModel by lazy {
        ViewModelProviders.of(
            requireActivity()
        ).get(TemplatesFragmentFakeViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): TemplateGroupViewFragment {
            return TemplateGroupViewFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!this::binding.isInitialized) {
            binding = FragmentTemplateGroupViewBinding.inflate(inflater, container, false)
        }
        // Rebuilt on every onCreateView. It ties the content, progress and empty view ids to the
        // current root so that the observers below can switch between them.
        viewState = ViewState(
            R.id.templateGroupContent,
            R.id.templateGroupProgress,
            R.id.templateGroupEmpty,
            R.id.empty_text,
            binding.root,
            savedInstanceState,
            false,
            R.drawable.ic_empty_payments_fps
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initObservers()
        sendAnalytics()
    }

    private fun sendAnalytics() {
        group?.id?.let {
            viewModel.sendOpenGroupEvent(it)
        }
    }

    private fun initUi() {
        val adapter = TemplateGroupViewAdapter(null)
        binding.templateGroupViewRecycler.layoutManager = LinearLayoutManager(context)
        binding.templateGroupViewRecycler.adapter = adapter
        // group.color is expected as hex digits without a leading '#'. For example, "FF5722"
        // becomes "#FF5722". Without a group or its color the layout's colors stay.
        group?.color?.let {
            binding.templateGroupAppBar.setBackgroundColor(Color.parseColor("#$it"))
            binding.templateGroupDecoratorBackground.setBackgroundColor(Color.parseColor("#$it"))
        }
        binding.templateGroupTitle.text = group?.name
        setIcon()

        binding.templateGrouptBackButton.setOnClickListener {
            onBackPressed()
        }

        binding.templateGroupButton.setOnClickListener {
            // open group pay fragment
            innerClick(TemplateGroupPayFragment.newInstance())
        }
    }

    private fun setIcon() {
        group?.let {
            binding.templateGroupIconImg.setImageResource(it.iconId)
        }
        group?.color?.let {
            // The icon is tinted with the same hex color as the header, so it needs the same
            // format without a leading '#'.
            binding.templateGroupIconImg.setColorFilter(Color.parseColor("#${it}"))
        }
    }

    private fun initObservers() {
        // observe templates list
        templatesFakeViewModel.getTemplatesList().observe(
            viewLifecycleOwner, Observer {
                // filter items by group id
                val groupId = group?.id
                // Every emission is passed on unfiltered. Filtering, analytics and storing happen
                // in the view model, and the result comes back through templatesList.
                viewModel.updateTemplates(groupId, it)
            }
        )

        viewModel.templatesList.observe(
            viewLifecycleOwner, Observer {
                // When the list is empty, the empty message is shown and the adapter is left
                // untouched. When it is not empty, only the changed rows are redrawn and the
                // content view is shown.
                if (it.isNotEmpty()) {
                    (binding.templateGroupViewRecycler.adapter as? TemplateGroupViewAdapter)?.updateData(it)
                    viewState?.contentShow()
                    viewState?.emptyHide()
                    setToCheckoutEnable(true)
                } else {
                    viewState?.setEmptyShowImmediately(resources.getString(R.string.no_templates_in_this_group_yet))
                    setToCheckoutEnable(false)
                }
            }
        )
    }

    /**
     * The button opens group payment, so it is enabled only while the group has at least one
     * template.
     */
    private fun setToCheckoutEnable(enable: Boolean) {
        binding.templateGroupButton.isEnabled = enable
    }

    override fun getViewState(): ViewStateInterface? = viewState
}
