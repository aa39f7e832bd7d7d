/*
 * Formats money amounts with fixed symbols whatever the device locale. Every public method turns
 * the number into a BigDecimal through its text and rounds to two places half up, so all three
 * agree on what a kopeck is.
 */
package ru.taltavia.faktura.multibank.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Sums as the app shows them: groups of three digits split by a space, kopecks after a comma. */
object NumberUtils {

    private fun format(pattern: String): DecimalFormat {
        val symbols = DecimalFormatSymbols()
        // A no-break space keeps a sum from wrapping at a thousands gap.
        symbols.groupingSeparator = '\u00A0'
        symbols.decimalSeparator = ','
        symbols.minusSign = '-'
        return DecimalFormat(pattern, symbols).apply { roundingMode = RoundingMode.HALF_UP }
    }

    /** "1 234,5" → "1 234,50"; kopecks are left out when there are none ("1 234"); null gives "". */
    @JvmStatic
    fun formatSum(sum: Number?): String {
        if (sum == null) return ""
        // 1234.00 strips to scale -1 and gets the whole-number pattern, "1 234"; 1234.5 strips to
        // scale 1 and gets "1 234,50".
        val value = toBigDecimal(sum).setScale(2, RoundingMode.HALF_UP)
        return format(if (value.stripTrailingZeros().scale() <= 0) "#,##0" else "#,##0.00").format(value)
    }

    /** Always with two places for kopecks: "1 234,00". */
    @JvmStatic
    fun formatSumWithCoin(sum: Number?): String =
        if (sum == null) "" else format("#,##0.00").format(toBigDecimal(sum).setScale(2, RoundingMode.HALF_UP))

    /** True for a sum that is zero to the kopeck (and for none). */
    @JvmStatic
    fun isZero(sum: Number?): Boolean = sum == null || toBigDecimal(sum).setScale(2, RoundingMode.HALF_UP).signum() == 0

    /**
     * Going through toString keeps a double 0.1 as 0.1, not its binary expansion; a NaN or
     * infinite double makes BigDecimal throw NumberFormatException.
     */
    private fun toBigDecimal(sum: Number): BigDecimal = if (sum is BigDecimal) sum else BigDecimal(sum.toString())
}
