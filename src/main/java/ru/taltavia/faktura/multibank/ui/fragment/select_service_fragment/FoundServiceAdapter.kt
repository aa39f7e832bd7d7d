/*
 * Shows FoundService entries in a RecyclerView, each row inflated from one layout and filled in
 * onBindViewHolder, and reports a tapped row's service through Callback. Assigning items or
 * calling clear redraws the whole list. One ImageWorker field is shared by all rows: every bind
 * passes the last worker into loadPfmIcon and keeps the one it returns.
 */
package ru.taltavia.faktura.multibank.ui.fragment.select_service_fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.FoundService
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView
import ru.taltavia.faktura.multibank.ui.view.PfmImageView
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.NumberUtils
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.util.image.ImageWorker

class FoundServiceAdapter(private val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Worker from the most recent bind, of whichever row; it is not tied to a holder.
     */
    private var pfmImageWorker: ImageWorker? = null
    /**
     * Only assigning a new list notifies the adapter; changing the list's contents directly does
     * not redraw anything.
     */
    var items = ArrayList<FoundService>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Empties the current list in place, so a list handed to the items setter is emptied too.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_service_found_by_address,
            parent, false
        )
        return FoundServiceHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val service = items[position]
        holder.itemView.apply {
            // The listener is replaced on every bind, so a recycled row reports the service now at
            // its position.
            setOnClickListener { callback.selectItem(service) }
            findViewById<TextView>(R.id.name).text = service.name
            findViewById<HideEmptyTextView>(R.id.account).text = service.account
            findViewById<HideEmptyTextView>(R.id.provider).text = service.providerName

            // Missing sums are shown as zero and hide the related views
            (service.debtSum ?: 0.0).let {
                findViewById<SumTextView>(R.id.debt).setSum(it, Currency.RUB)
                // The amount and its description are shown only when NumberUtils.isZero reports
                // the value as non-zero; for example, a null debtSum becomes 0.0 and hides both
                // debt views.
                findViewById<SumTextView>(R.id.debt).setVisibility(!NumberUtils.isZero(it))
                findViewById<TextView>(R.id.debt_description).setVisibility(!NumberUtils.isZero(it))
            }

            (service.orderSum ?: 0.0).let {
                findViewById<SumTextView>(R.id.to_payment).setSum(it, Currency.RUB)
                findViewById<SumTextView>(R.id.to_payment).setVisibility(!NumberUtils.isZero(it))
                findViewById<TextView>(R.id.to_payment_description).setVisibility(!NumberUtils.isZero(it))
            }

            // For every row in this list, the divider is hidden and the icon is shown.
            findViewById<View>(R.id.divider).setVisibility(false)
            findViewById<PfmImageView>(R.id.pfm_image).setVisibility(true)
            findViewById<PfmImageView>(R.id.pfm_image).updateBg(service.icon)
            // Passing the previous worker lets loadPfmIcon reuse or replace it before it loads
            // this row's icon.
            pfmImageWorker =
                ImageWorker.loadPfmIcon(pfmImageWorker, service.icon?.icon, findViewById<PfmImageView>(R.id.pfm_image))
        }
    }

    interface Callback {
        fun selectItem(item: FoundService)
    }

    class FoundServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
