/*
 * Binds drawer items to rows inflated from shell_drawer_item. Changing items, currentSelectedPos
 * or the login state redraws every row through notifyDataSetChanged. Hidden rows stay in the
 * adapter with zero height, so positions always index the full items list.
 */
package ru.taltavia.faktura.multibank.ui.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.DrawerMenuItem

/**
 * The drawer's rows. Rows meant only for a logged-in user are hidden until setLogged(true); the
 * selected row is shown in bold. A tap selects the row and hands its item to the callback.
 */
class DrawerMenuAdapter(private val callback: Callback) : RecyclerView.Adapter<DrawerMenuAdapter.ViewHolder>() {

    interface Callback {
        fun selectItem(selectItem: DrawerMenuItem)
    }

    var items: List<DrawerMenuItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * -1 means no selection, so no row is bold.
     */
    var currentSelectedPos: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var logged = false

    fun setLogged(logged: Boolean) {
        this.logged = logged
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.shell_drawer_item_icon)
        val name: TextView = itemView.findViewById(R.id.shell_drawer_item_name)
    }

    /**
     * Sets a vertical LinearLayoutManager only when none is set, so one given in XML or code is
     * kept.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shell_drawer_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val shown = logged || !item.onlyForLogged
        holder.itemView.visibility = if (shown) View.VISIBLE else View.GONE
        // The height is set in both branches because a recycled row may still carry 0 from a
        // hidden item, and would otherwise stay invisible when shown.
        holder.itemView.layoutParams.height = if (shown) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        holder.icon.setImageResource(item.icon)
        holder.name.setText(item.name)
        holder.name.setTypeface(null, if (position == currentSelectedPos) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects moves since binding. Setting it
            // redraws the bold row before the callback runs.
            currentSelectedPos = holder.adapterPosition
            callback.selectItem(item)
        }
    }
}
