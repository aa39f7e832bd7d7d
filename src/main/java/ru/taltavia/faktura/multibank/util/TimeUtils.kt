/*
 * Converts between the server's date texts, Date objects and texts shown to users.
 * parseDateFromServer is the one reader; getMilSecDate and formatHistoryDate build on it. Each
 * call makes its own SimpleDateFormat, since one shared instance is not thread-safe.
 */
package ru.taltavia.faktura.multibank.util

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the server writes them (yyyy-MM-dd, or yyyy-MM-ddTHH:mm:ss for a moment) and as the
 * app shows them.
 */
object TimeUtils {
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
    private const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val HISTORY_DATE_FORMAT = "d MMMM yyyy"

    /** Seconds from start to end, with milliseconds: "2.345". */
    @JvmStatic
    fun differenceSec(start: Long?, end: Long): String {
        // A null start gives "0.000"; start 1000 and end 3345 give "2.345"; Locale.US keeps the
        // dot.
        val millis = end - (start ?: end)
        return String.format(Locale.US, "%.3f", millis / 1000.0)
    }

    /** The date as the server writes it; "" for none. */
    @JvmStatic
    fun formatServerDate(date: Date?): String =
        date?.let { SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(it) } ?: ""

    /**
     * Tries date-time first, then the date alone; null, empty or unreadable text gives null. Times
     * use the device's default time zone.
     */
    @JvmStatic
    fun parseDateFromServer(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        for (format in arrayOf(SERVER_DATE_TIME_FORMAT, SERVER_DATE_FORMAT)) {
            try {
                // Non-lenient, so "2024-02-30" is rejected rather than rolled into March; parse
                // needs only a matching prefix, so "2024-03-05 10:00" fails the first form but
                // passes the second.
                return SimpleDateFormat(format, Locale.US).apply { isLenient = false }.parse(date)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** The server date in milliseconds, 0 when it can't be read. */
    @JvmStatic
    fun getMilSecDate(date: String?): Long = parseDateFromServer(date)?.time ?: 0L

    /** A server date as shown in lists ("5 March 2024"); the text itself when it can't be read. */
    @JvmStatic
    fun formatHistoryDate(date: String?, context: Context?): String {
        val parsed = parseDateFromServer(date) ?: return date ?: ""
        // The context's first configured locale, or the device default without a context.
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        return SimpleDateFormat(HISTORY_DATE_FORMAT, locale).format(parsed)
    }
}
