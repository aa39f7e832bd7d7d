/*
 * A RecyclerView adapter over template groups. updateData swaps in the whole list and rebinds
 * every row. Each row shows the group's name and icon on a card coloured from the group, and a tap
 * hands the group object itself to onClick.
 */
package ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.databinding.ItemTemplateGroupBinding
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO

/** The client's template groups, one row each, in the group's colour; a tap opens the group. */
class TemplatesGroupAdapter(
    private val onClick: (TemplateGroupTO) -> Any,
) : RecyclerView.Adapter<TemplatesGroupAdapter.Holder>() {

    private var groups: List<TemplateGroupTO> = emptyList()

    fun updateData(list: List<TemplateGroupTO>) {
        groups = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemTemplateGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups[position]
        with(holder.binding) {
            groupName.text = group.name
            // The stored colour has no leading hash, so one is added: "FF8800" becomes "#FF8800"
            // for parseColor. A null colour skips the call, and a malformed string makes
            // parseColor throw IllegalArgumentException.
            group.color?.let { cardGroup.setCardBackgroundColor(Color.parseColor("#$it")) }
            logoFon.setImageResource(group.iconId)
            // The listener captures the group object rather than a position, so a tap reports the
            // group this row was last bound to.
            root.setOnClickListener { onClick(group) }
        }
    }

    class Holder(val binding: ItemTemplateGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
