/*
 * Lists currency rates with at most one row expanded. The open row is one index kept in the
 * adapter: a tap changes it and rebinds the old and new rows. onBindViewHolder then rebuilds the
 * open row's lines from conversions. Flag ids are cached in the caller's map.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.taltavia.faktura.multibank.databinding.HeaderForCoursesBinding
import ru.taltavia.faktura.multibank.model.CurrencyRate

/**
 * The rates, one group per currency (flag, code, buy, sell). A tap opens the group: what one unit
 * of its currency converts to in roubles and in each other currency at these rates. Opening the
 * last group tells the listener, so the list can scroll it into view.
 */
class CoursesAdapter(
    context: Context?,
    private val rates: ArrayList<CurrencyRate>,
    private val flagsMap: MutableMap<String, Int>,
    private val listener: CourseExpendClickListener,
) : RecyclerView.Adapter<CoursesAdapter.Holder>() {

    interface CourseExpendClickListener {
        fun clickLastGroup()
    }

    private val packageName = context?.packageName
    /**
     * -1 means every group is closed.
     */
    private var expanded = -1

    class Holder(val binding: HeaderForCoursesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = rates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HeaderForCoursesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rate = rates[position]
        with(holder.binding) {
            currency.text = rate.currency
            buy.text = format(rate.buy)
            sale.text = format(rate.sell)
            flag.setImageResource(flag(root.context, rate.currency))
            // Clears the lines a previous bind left in this recycled row before this position's
            // lines are added.
            item.removeAllViews()
            if (position == expanded) {
                conversions(rate.currency).forEach { line ->
                    item.addView(TextView(root.context).apply { text = line })
                }
            }
            root.setOnClickListener {
                // Read at click time, so the toggle follows the row's current position after the
                // list shifts.
                val open = holder.adapterPosition
                val before = expanded
                // E.g. row 2 is open and row 5 is tapped: before=2 and expanded=5, so both rows
                // rebind; tapping 5 again sets expanded=-1, and only row 5 rebinds.
                expanded = if (expanded == open) -1 else open
                if (before >= 0) notifyItemChanged(before)
                if (expanded >= 0) notifyItemChanged(expanded)
                // With 4 rates, opening row 3 calls clickLastGroup; closing it leaves -1, so there
                // is no call.
                if (expanded == rates.size - 1) listener.clickLastGroup()
            }
        }
    }

    /** "1 USD = 88.40 RUB", then one line for each other currency of the list. */
    fun conversions(from: String): List<String> =
        (listOf("RUB") + rates.map { it.currency }).filter { it != from }.mapNotNull { to ->
            CurrencyRate.convert(1.0, from, to, rates)?.let { "1 $from = ${format(it)} $to" }
        }

    /**
     * Values below 1 get four decimals so small rates don't round to zero: 0.0123 gives 0.0123 and
     * 88.4 gives 88.40; Locale.US keeps a dot separator.
     */
    private fun format(value: Double) = String.format(Locale.US, if (value < 1) "%.4f" else "%.2f", value)

    /** The currency's flag (drawable flag_<code>), looked up once for every list. */
    private fun flag(context: Context, code: String): Int = flagsMap.getOrPut(code) {
        // E.g. USD looks up flag_usd; getIdentifier gives 0 when no such drawable exists, and that
        // 0 is cached too.
        context.resources.getIdentifier("flag_" + code.lowercase(Locale.ROOT), "drawable", packageName ?: context.packageName)
    }
}
