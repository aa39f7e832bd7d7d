/*
 * Binds a list of named items to the platform's single-line list rows and reports a tap through
 * the onItemClick lambda.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of item names; a tap hands the item to [onItemClick]. */
class ComboboxAdapter(
    private val items: List<IItem>,
    private val onItemClick: (IItem) -> Unit
) : RecyclerView.Adapter<ComboboxAdapter.Holder>() {

    /**
     * A null name shows as an empty row.
     */
    interface IItem {
        val name: String?
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        /**
         * The listener is replaced on every bind and captures this position's item, so a recycled
         * row reports the item it now shows.
         */
        holder.text.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size
}
