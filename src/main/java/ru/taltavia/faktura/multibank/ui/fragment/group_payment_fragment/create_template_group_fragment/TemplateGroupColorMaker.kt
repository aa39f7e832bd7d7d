/*
 * The colours come from a string-array resource, and one is drawn at random on each call.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import android.content.Context
import ru.taltavia.faktura.multibank.R

/** Picks a colour for a new template group. */
object TemplateGroupColorMaker {

    /** One of the group colours, as six hex digits without '#'. */
    @JvmStatic
    fun getRandomColor(context: Context): String {
        val colors = context.resources.getStringArray(R.array.pay_template_group_colors)
        // random() throws on an empty array; a value without a leading '#' is returned unchanged.
        return colors.random().removePrefix("#")
    }
}
