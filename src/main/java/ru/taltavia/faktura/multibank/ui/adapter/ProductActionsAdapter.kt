/*
 * Shows a list of action rows, each with an optional title, text, icon and small hint, in a
 * RecyclerView. Taps are reported to the listener with the row's idForClick, not its position.
 * updateData swaps the whole list. onBindViewHolder then sets each view's visibility from which
 * optional fields the current model has.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel

/**
 * listItem is replaced by reference in updateData. listener receives idForClick of the tapped row.
 */
class ProductActionsAdapter(private var listItem: ArrayList<SimpleImgAndTextRecourseModel>,
                            private val listener: (Int) -> Unit) : RecyclerView.Adapter<ProductActionsAdapter.ViewHolder>() {

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every visible row after the swap.
     */
    fun updateData(newData: ArrayList<SimpleImgAndTextRecourseModel>) {
        listItem = newData
        notifyDataSetChanged()
    }

    /**
     * Child views are looked up once per holder, so binding does not repeat findViewById on every
     * scroll.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionText: TextView = itemView.findViewById(R.id.amount)
        val title: TextView = itemView.findViewById(ru.taltavia.faktura.rostfinance.R.id.text_title)
        val actionsIcon: ImageView = itemView.findViewById(R.id.icon)
        val item: ConstraintLayout = itemView.findViewById(R.id.actionBlock)
        val smallHint: TextView = itemView.findViewById(R.id.hint_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_product_action, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount() = listItem.size

    /**
     * Every field sets visibility both ways because holders are recycled and would otherwise keep
     * the previous row's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = listItem[position]
        // The title is shown only when hintId is set, and its text comes from that resource id.
        holder.title.setVisibility(current.hintId != null)
        current.hintId?.let { holder.title.setText(it) }

        if (current.name != null) {
            holder.actionText.setText(current.name)
            holder.actionText.setVisibility(true)
        } else {
            holder.actionText.setVisibility(false)
        }

        if (current.logoId != null) {
            holder.actionsIcon.setImageResource(current.logoId)
            holder.actionsIcon.setVisibility(true)
        } else {
            holder.actionsIcon.setVisibility(false)
        }
        // A row with neither name nor logo, for example one carrying only hintId, has its whole
        // block hidden.
        if (holder.actionsIcon.visibility == View.GONE && holder.actionText.visibility == View.GONE)
            holder.item.setVisibility(false)
        else {
            // A click is wired only when the item has an idForClick; otherwise a reused holder's
            // listener is cleared.
            holder.item.setOnClickListener(current.idForClick?.let { id -> View.OnClickListener { listener(id) } })
            holder.item.setVisibility(true)
        }
        // The small hint is shown only for a non-null smallHintId and hidden otherwise.
        current.smallHintId?.let {
            holder.smallHint.setText(it)
            holder.smallHint.setVisibility(true)
        } ?: run { holder.smallHint.setVisibility(false) }
    }

}
