/*
 * Shows templates as a scrolling list of rows built from ItemRecentOperationBinding and keeps its
 * own copy of the list being shown. setData replaces that copy and redraws every row. updateData
 * lets TemplatesDiffUtilCallback compare the old and new lists so that only changed rows are
 * redrawn. Rows match by id, and their contents are compared by the fields that
 * TemplateHolder.bind puts on screen. The click callback passed in is given to every holder and
 * receives the template of the row that was tapped.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.databinding.ItemRecentOperationBinding
import ru.taltavia.faktura.multibank.model.Template

class TemplateGroupViewAdapter(
    private val onItemClick: ((Template) -> Unit)?
) : RecyclerView.Adapter<TemplateGroupViewAdapter.TemplateHolder>() {

    private val templates = ArrayList<Template>()

    fun setData(newData: ArrayList<Template>) {
        templates.clear()
        templates.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * The callback holds a reference to templates itself, not a copy, so calculateDiff must run
     * before templates is cleared. It runs synchronously and has its result ready before the list
     * is replaced. If the steps were swapped, the old list would look empty and every row would be
     * reported as inserted.
     */
    fun updateData(newData: List<Template>) {
        // 1 create instance of callback
        val callback = TemplatesDiffUtilCallback(templates, newData)
        // 2. count diffs
        val result = DiffUtil.calculateDiff(callback)
        // 3. clear old data
        templates.clear()
        // 4. add new data
        templates.addAll(newData)
        // 5. send diffs to adapter!
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateHolder {
        val binding = ItemRecentOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
        holder.bind(templates[position])
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    class TemplateHolder(
        private var binding: ItemRecentOperationBinding,
        private val onItemClick: ((Template) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(template: Template) {
            binding.logo.setImageResource(template.iconId)
            binding.recentOperationName.text = template.name
            binding.recentOperationSum.setSum(template.sum, template.currency)
            binding.cardTemplateImageBackground.setCardBackgroundColor(template.color)
            // When the callback is null no listener is set. All holders share the same callback,
            // so either every row is clickable or none is.
            onItemClick?.let { click -> binding.root.setOnClickListener { click(template) } }
        }
    }

    class TemplatesDiffUtilCallback(private val oldList: List<Template>,
                                    private val newList: List<Template>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // The id decides whether two rows are the same item. A template whose id changes is
            // treated as one removal and one insertion, not as a move.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // These are exactly the fields that bind shows. If, for example, the id matches but
            // sum changes from 100 to 150, the row is re-bound in place. A change in any field not
            // listed here leaves the row as it is.
            return oldItem.iconId == newItem.iconId &&
                    oldItem.name == newItem.name &&
                    oldItem.currency == newItem.currency &&
                    oldItem.sum == newItem.sum &&
                    oldItem.color == newItem.color
        }

    }
}
