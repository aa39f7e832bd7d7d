/*
 * Shows a list of templates and lets the user mark or unmark each one by tapping its icon. Rows
 * come from an AsyncListDiffer, which matches rows by id and compares the displayed fields so that
 * only changed rows rebind. The selection is kept apart as a plain list that the owner pushes in
 * with updateSelectedItems. A tap flips that row's logo and selected icon immediately and calls
 * onIconClick with true or false. The owner then keeps its own selection and passes it back.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.databinding.ItemTemplateGroupPayBinding
import ru.taltavia.faktura.multibank.model.Template

class TemplateGroupPayAdapter(
    private val onIconClick: (template: Template, select: Boolean) -> Unit
) : RecyclerView.Adapter<TemplateGroupPayAdapter.TemplateHolder>() {

    /**
     * Membership is checked with Template equality in bind, and the list is replaced as a whole on
     * each update.
     */
    private var selectedTemplates = listOf<Template>()
    private val differ = AsyncListDiffer(this, TemplatesDiffUtilCallback())

    fun updateData(newData: List<Template>) {
        // The diff runs off the main thread and is applied later, so getAllTemplates may still
        // return the old list right after this call.
        differ.submitList(newData)
    }

    fun getAllTemplates(): List<Template> = differ.currentList

    /**
     * With shouldUpdate false, only rows bound afterwards see the new selection. That suits taps,
     * where the row has already flipped its own icons. True rebinds every row.
     */
    fun updateSelectedItems(selectedTemplatesList: List<Template>, shouldUpdate: Boolean = false) {
        selectedTemplates = selectedTemplatesList
        if (shouldUpdate) notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateHolder =
        TemplateHolder(
            ItemTemplateGroupPayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onIconClick = onIconClick
        )

    override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
        val template = differ.currentList[position]
        holder.bind(template, selectedTemplates)
    }

    override fun getItemCount(): Int = differ.currentList.size

    class TemplateHolder(
        private var binding: ItemTemplateGroupPayBinding,
        private val onIconClick: (template: Template, select: Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            template: Template,
            selectedTemplates: List<Template>
        ) = with(binding) {
            logo.setImageResource(template.iconId)
            recentOperationName.setText(template.name)
            recentOperationSum.setSum(template.sum, template.currency)
            cardTemplateImageBackground.setCardBackgroundColor(template.color)
            // Listeners are set again on each bind because holders are reused, and each one must
            // capture the template it now shows.
            logo.setOnClickListener {
                logo.visibility = View.GONE
                selectedTemplateIcon.visibility = View.VISIBLE
                onIconClick(template, true)
            }
            selectedTemplateIcon.setOnClickListener {
                selectedTemplateIcon.visibility = View.GONE
                logo.visibility = View.VISIBLE
                onIconClick(template, false)
            }
            // This runs last, so a recycled view takes its icon state from the current selection
            // and not from the template it showed before.
            if (selectedTemplates.contains(template)) {
                logo.visibility = View.GONE
                selectedTemplateIcon.visibility = View.VISIBLE
            } else {
                selectedTemplateIcon.visibility = View.GONE
                logo.visibility = View.VISIBLE
            }
        }
    }

    class TemplatesDiffUtilCallback : DiffUtil.ItemCallback<Template>() {

        /**
         * Rows with the same id are treated as one item, so a change in content updates the row in
         * place rather than removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * debtSum is compared too, so a change there also rebinds the row, even though bind does
         * not show it.
         */
        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            // The fields the row shows: a rename alone rebinds it too.
            return oldItem.name == newItem.name
                    && oldItem.sum == newItem.sum
                    && oldItem.debtSum == newItem.debtSum
                    && oldItem.currency == newItem.currency
                    && oldItem.color == newItem.color
                    && oldItem.iconId == newItem.iconId
        }
    }
}
