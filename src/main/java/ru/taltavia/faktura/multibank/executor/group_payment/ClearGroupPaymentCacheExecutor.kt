/*
 * Resets the group payment flow in one execute call by clearing five injected stores: the selected
 * payment items, the order data, the current selected service number, the edited order id and the
 * pre-final group. It returns nothing and keeps no state of its own.
 */
package ru.taltavia.faktura.multibank.executor.group_payment

import javax.inject.Inject
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentNumberOfSelectedServiceInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentOrderIdOfEditedServiceInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.DataOrderListInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor

/** Forgets the group payment in progress: its payments, orders, position, edited order and group. */
class ClearGroupPaymentCacheExecutor @Inject constructor(
    private val selectedPaymentItemsListInteractor: SelectedPaymentItemsListInteractor,
    private val dataOrderListInteractor: DataOrderListInteractor,
    private val currentNumberOfSelectedServiceInteractor: CurrentNumberOfSelectedServiceInteractor,
    private val currentOrderIdOfEditedServiceInteractor: CurrentOrderIdOfEditedServiceInteractor,
    private val preFinalSelectedGroupInteractor: PreFinalSelectedGroupInteractor,
) {
    fun execute() {
        // The clears are independent calls in a fixed order; if one throws, the stores after it
        // are left untouched.
        selectedPaymentItemsListInteractor.clear()
        dataOrderListInteractor.clear()
        currentNumberOfSelectedServiceInteractor.clear()
        currentOrderIdOfEditedServiceInteractor.clear()
        preFinalSelectedGroupInteractor.clear()
    }
}
