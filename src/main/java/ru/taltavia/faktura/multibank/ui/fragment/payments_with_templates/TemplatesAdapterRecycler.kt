/*
 * A RecyclerView adapter over a read-only template list that the caller replaces as a whole
 * through setTemplates. startLoadedData raises isLoading and setTemplates lowers it, so callers
 * can check the flag between a request and its result. Each row shows the name, the icon and the
 * colour, and reports a tap as the tapped view plus the row's current position.
 */
package ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.databinding.ItemTemplateBinding
import ru.taltavia.faktura.multibank.model.Template

/**
 * The client's templates, one row each; a tap gives the row's position in this adapter's own list.
 * Until the first list arrives after startLoadedData() it shows nothing.
 */
class TemplatesAdapterRecycler(
    private val showMore: Boolean,
    private val onClick: (View, Int) -> Unit,
) : RecyclerView.Adapter<TemplatesAdapterRecycler.Holder>() {

    /**
     * Only ever replaced, never changed in place, and empty until the first setTemplates.
     */
    private var templates: List<Template> = emptyList()
    var isLoading = false
        private set

    fun startLoadedData() {
        isLoading = true
    }

    fun setTemplates(list: List<Template>) {
        isLoading = false
        templates = list
        // notifyDataSetChanged rebinds every row, which fits a full replacement with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount() = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val template = templates[position]
        with(holder.binding) {
            name.text = template.name
            image.setImageResource(template.iconId)
            cardImageBackground.setCardBackgroundColor(template.color)
            moreItemIcon.visibility = if (showMore) View.VISIBLE else View.GONE
            // bindingAdapterPosition is read when the tap happens, not when the row is bound, so a
            // row that has moved reports where it is now. A row already removed reports
            // NO_POSITION, which is -1.
            root.setOnClickListener { onClick(it, holder.bindingAdapterPosition) }
        }
    }

    class Holder(val binding: ItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
