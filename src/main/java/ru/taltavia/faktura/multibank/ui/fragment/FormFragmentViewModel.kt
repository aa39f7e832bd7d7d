/*
 * Connects a form screen to a multi-service payment flow whose state lives in injected
 * interactors: a counter for the current service position, the list of selected payment items, the
 * order id of an edited service and a chosen template group. getNextPaymentItem advances that
 * shared counter, so isFirstService and getTextForSubtitle see the new position on later calls.
 * clearGroupCache hands off to an executor.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.executor.group_payment.ClearGroupPaymentCacheExecutor
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentNumberOfSelectedServiceInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentOrderIdOfEditedServiceInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.util.getStringFromRemote

class FormFragmentViewModel @Inject constructor(
    private val selectedPaymentItemsListInteractor: SelectedPaymentItemsListInteractor,
    private val currentNumberOfSelectedServiceInteractor: CurrentNumberOfSelectedServiceInteractor,
    private val currentOrderIdOfEditedServiceInteractor: CurrentOrderIdOfEditedServiceInteractor,
    private val clearGroupPaymentCacheExecutor: ClearGroupPaymentCacheExecutor,
    private val preFinalSelectedGroupInteractor: PreFinalSelectedGroupInteractor,
) : ViewModel() {

    fun getEditedServiceOrderId(): String? {
        // The elvis return gives null when no order id is stored; otherwise the value is turned
        // into its string form.
        return (currentOrderIdOfEditedServiceInteractor.value() ?: return null).toString()
    }

    fun getSelectedGroup(): TemplateGroupTO? = preFinalSelectedGroupInteractor.value()

    fun isFirstService(): Boolean {
        // A counter of 0 means the position is still on the first selected item.
        return (currentNumberOfSelectedServiceInteractor.value() == 0)
    }

    fun isGroupPayment(): Boolean {
        val list = selectedPaymentItemsListInteractor.get().value
        // True only for two or more items, so a null list or a single item does not count as a
        // group payment.
        return (list?.isNotEmpty() == true && list.size != 1)
    }

    fun clearGroupCache() {
        clearGroupPaymentCacheExecutor.execute()
    }

    fun getNextPaymentItem(): PaymentItem? {
        // The counter is raised before reading, so from 0 this returns item 1, the second one.
        currentNumberOfSelectedServiceInteractor.increase()
        val idx = currentNumberOfSelectedServiceInteractor.value()

        try {
            return selectedPaymentItemsListInteractor.value()[idx]
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }

    fun getTextForSubtitle(): String {
        // Position shown is counter + 1; counter 3 with 3 items gives 4 > 3, so the edit-service
        // text is chosen.
        return if (currentNumberOfSelectedServiceInteractor.value() + 1 > selectedPaymentItemsListInteractor.value().size) {
            getStringFromRemote(R.string.group_payment_edit_service)
        } else {
            // With counter 1 and 3 items, the texts get 2 and 3; the template variant is used only
            // when a group is selected.
            if (preFinalSelectedGroupInteractor.value() != null) getStringFromRemote(
                R.string.template_group_payment_subtitle_text,
                currentNumberOfSelectedServiceInteractor.value() + 1,
                selectedPaymentItemsListInteractor.value().size
            )
            else getStringFromRemote(
                R.string.group_payment_subtitle_text,
                currentNumberOfSelectedServiceInteractor.value() + 1,
                selectedPaymentItemsListInteractor.value().size
            )
        }
    }
}
