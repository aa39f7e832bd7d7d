/*
 * Logs the group-payment confirmation list as one event: with 5 orders, 3 of them checked and one
 * of those disabled, it logs count=5, checked=2.
 */
package ru.taltavia.faktura.multibank.util

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.DataOrder
import ru.taltavia.faktura.multibank.util.analytics.Analytics

/** Logs the orders offered for confirmation (how many, and how many of them are to be paid), if any. */
fun ArrayList<DataOrder>.trySendGroupConfirmAnalytic() {
    if (isEmpty()) return
    Analytics.logEvent(
        "gp_confirm_orders",
        bundleOf("count" to size, "checked" to count { it.checked && !it.disabled })
    )
}
