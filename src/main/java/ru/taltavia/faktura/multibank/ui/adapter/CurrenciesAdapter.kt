/*
 * Shows currency chips in a RecyclerView and keeps the chosen index in the adapter. A tap on
 * another chip updates the index and rebinds all chips to move the bold. It then tells the
 * listener, which can read the new choice from current or getSelectedPosition.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.ui.view.SumTextView

/** The currencies of a multi-currency product as a row of chips; one is chosen at a time. */
class CurrenciesAdapter(
    private val currencies: List<Currency>,
    selected: Int,
    private val listener: ClickListener
) : RecyclerView.Adapter<CurrenciesAdapter.ViewHolder>() {

    interface ClickListener {
        fun onCurrencyClick()
    }

    /**
     * An out-of-range start falls back to 0; with no currencies, current is null.
     */
    private var selectedPosition = if (selected in currencies.indices) selected else 0

    /** The chosen currency. */
    val current: Currency?
        get() = currencies.getOrNull(selectedPosition)

    fun getSelectedPosition(): Int = selectedPosition

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.padding_small)
        /**
         * The sides get double padding, e.g. a padding_small of 8 px gives 16, 8, 16, 8.
         */
        text.setPadding(padding * 2, padding, padding * 2, padding)
        return ViewHolder(text)
    }

    override fun getItemCount() = currencies.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = SumTextView.formatCode(currencies[position].code, false)
        holder.text.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener {
            val chosen = holder.adapterPosition
            // Ignores taps on a row being removed and taps on the chip already chosen.
            if (chosen == RecyclerView.NO_POSITION || chosen == selectedPosition) return@setOnClickListener
            selectedPosition = chosen
            notifyDataSetChanged()
            listener.onCurrencyClick()
        }
    }
}
