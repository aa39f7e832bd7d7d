/*
 * Renders DataOrder rows in a RecyclerView, showing name, sum, commission and description, plus
 * either a check mark or the item's template or service icon. Tapping the check mark or either
 * icon flips the item's own checked flag, redraws the whole list and reports the item through
 * Callback.updateSelected. Tapping the hide block or the selectable block reports through
 * editLimitOfService instead. The adapter keeps the caller's list rather than a copy, so toggled
 * flags show up in the list the caller passed in.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.DataOrder
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView
import ru.taltavia.faktura.multibank.ui.view.PaymentImageView
import ru.taltavia.faktura.multibank.ui.view.PfmImageView
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.util.image.ImageWorker

class DataOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by setItems; the items inside are mutated in place when their checked
     * flag is toggled.
     */
    private var data = ArrayList<DataOrder>()
    /**
     * One worker is shared by all rows: each bind hands the previous worker to
     * ImageWorker.loadPfmIcon and keeps the one it returns.
     */
    private var imageWorker: ImageWorker? = null
    var callback: Callback? = null

    interface Callback {
        fun updateSelected(item: DataOrder)
        fun editLimitOfService(item: DataOrder)
    }

    /**
     * Returns the live list, so it reflects every checked flag toggled by taps.
     */
    fun getItems(): ArrayList<DataOrder> {
        return data
    }

    fun setItems(data: ArrayList<DataOrder>) {
        this.data = data
        // Redraws everything, because the new list may differ from the old one in size and
        // content.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_data_order, parent, false)
        return DataOrderHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Caches no views, so onBindViewHolder looks up each view by id on every bind.
     */
    class DataOrderHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataOrder = data[position]
        with(dataOrder) {
            holder.itemView.findViewById<TextView>(R.id.dataOrderItemServiceName).text = name
            holder.itemView.findViewById<SumTextView>(R.id.dataOrderItemSum)
                .setSumWithCoin(amount, currency, false)
            holder.itemView.findViewById<SumTextView>(R.id.dataOrderItemCommission)
                .setSumWithCoin(commission, currency, false)

            // The check mark replaces the template/service icon while the item is selected
            holder.itemView.findViewById<ImageView>(R.id.dataOrderItemSelect)
                .setVisibility(!disabled && checked, false)
            // Shown only when the check mark is hidden and a template exists; for example,
            // disabled = true with checked = true hides the check mark, so the template icon shows
            // if templateId is set.
            holder.itemView.findViewById<PaymentImageView>(R.id.dataOrderItemTemplateIcon)
                .setVisibility(!(!disabled && checked) && templateId != null, false)
            holder.itemView.findViewById<PfmImageView>(R.id.dataOrderItemServiceIcon)
                .setVisibility(!(!disabled && checked) && serviceId != null, false)

            holder.itemView.findViewById<ImageView>(R.id.dataOrderItemSelect).setOnClickListener {
                // Toggles the bound item itself, then redraws all rows so the icon and check-mark
                // swap is recomputed; the callback receives the already toggled value.
                checked = !checked
                notifyDataSetChanged()
                callback?.updateSelected(dataOrder)
            }

            holder.itemView.findViewById<PaymentImageView>(R.id.dataOrderItemTemplateIcon).setOnClickListener {
                checked = !checked
                notifyDataSetChanged()
                callback?.updateSelected(dataOrder)
            }

            holder.itemView.findViewById<PfmImageView>(R.id.dataOrderItemServiceIcon).setOnClickListener {
                checked = !checked
                notifyDataSetChanged()
                callback?.updateSelected(dataOrder)
            }

            holder.itemView.findViewById<HideEmptyTextView>(R.id.dataOrderItemDescription).text = message
            // The hide block is visible only for disabled items.
            holder.itemView.findViewById<ImageView>(R.id.dataOrderItemHideBlock).setVisibility(disabled)

            holder.itemView.findViewById<ImageView>(R.id.dataOrderItemHideBlock).setOnClickListener {
                callback?.editLimitOfService(dataOrder)
            }

            // This block and the hide block both route to editLimitOfService, so the same handler
            // runs for a tap on either view.
            holder.itemView.findViewById<ConstraintLayout>(R.id.dataOrderItemSelectableBlock).setOnClickListener {
                callback?.editLimitOfService(dataOrder)
            }

            // The image and color are set even while the icon is hidden behind the check mark;
            // UiUtils.TEMPLATE_OTHERS_COLOR is passed as the fallback color.
            if (templateId != null) {
                holder.itemView.findViewById<PaymentImageView>(R.id.dataOrderItemTemplateIcon)
                    .setImageResource(
                        UiUtils.getImage(
                            UiUtils.formatResourceName(templateIcon?.iconType)
                        )
                    )
                holder.itemView.findViewById<PaymentImageView>(R.id.dataOrderItemTemplateIcon)
                    .setPrimaryColor(UiUtils.getColor(templateIcon?.color, UiUtils.TEMPLATE_OTHERS_COLOR))
            }

            if (serviceId != null) {
                holder.itemView.findViewById<PfmImageView>(R.id.dataOrderItemServiceIcon)
                    .updateBg(serviceIcon)
                // Reassigns the shared worker so that the next bind can pass it back in.
                imageWorker = ImageWorker.loadPfmIcon(
                    imageWorker, serviceIcon?.icon,
                    holder.itemView.findViewById<PfmImageView>(R.id.dataOrderItemServiceIcon)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: Callback): DataOrderAdapter {
            val adapter = DataOrderAdapter()
            adapter.callback = callback
            return adapter
        }
    }
}
