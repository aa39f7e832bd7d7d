/*
 * Feeds a possibly null bank list to a spinner through the platform's simple spinner layouts.
 * getView and getDropDownView both go through text, which reuses or inflates a TextView and writes
 * the bank's name. The drop-down then bolds the row that the host reports as selected.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.taltavia.faktura.multibank.model.BankInfo

/**
 * The banks' names for a spinner; in the drop-down the bank the host has chosen is in bold.
 * onDark: the chosen bank's name is drawn in white (a spinner on a dark background).
 */
class BanksSpinnerAdapter(
    private val host: SpinnerHost,
    private val banks: List<BankInfo>?,
    private val onDark: Boolean,
) : BaseAdapter() {

    interface SpinnerHost {
        fun getSelectedItemPosition(): Int
    }

    /**
     * A null list counts as empty, and getItem then yields null instead of throwing.
     */
    override fun getCount(): Int = banks?.size ?: 0

    override fun getItem(position: Int): BankInfo? = banks?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        text(android.R.layout.simple_spinner_item, position, convertView, parent).apply {
            if (onDark) setTextColor(android.graphics.Color.WHITE)
        }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        text(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent).apply {
            // The host is asked on every bind, so the bold row follows the selection as rows are
            // rebound.
            setTypeface(null, if (position == host.getSelectedItemPosition()) Typeface.BOLD else Typeface.NORMAL)
        }

    private fun text(layout: Int, position: Int, convertView: View?, parent: ViewGroup): TextView {
        // A recycled view is cast straight to TextView, which the platform spinner layouts used
        // here provide as their root.
        val view = (convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)) as TextView
        view.text = getItem(position)?.name
        return view
    }
}
