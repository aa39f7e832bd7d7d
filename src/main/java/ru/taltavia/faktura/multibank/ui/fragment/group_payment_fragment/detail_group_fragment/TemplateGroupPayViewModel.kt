/*
 * Connects a group-payment screen to four injected interactors and holds no state of its own. It
 * reads the selected group's template list as LiveData and reads the current selected group. It
 * writes the chosen payment items and the pre-final group back through the interactors' update
 * calls, so every read reflects what the interactors hold at that moment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.TemplatesOfSelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO

class TemplateGroupPayViewModel @Inject constructor(
    private val templatesOfSelectedGroupInteractor: TemplatesOfSelectedGroupInteractor,
    private val selectedPaymentItemsListInteractor: SelectedPaymentItemsListInteractor,
    private val selectedGroupInteractor: SelectedGroupInteractor,
    private val preFinalSelectedGroupInteractor: PreFinalSelectedGroupInteractor
) : ViewModel() {

    /**
     * Returns the interactor's LiveData directly, so observers follow that interactor's updates.
     */
    fun getTemplatesList(): LiveData<java.util.ArrayList<PaymentItem>> {
        return templatesOfSelectedGroupInteractor.get()
    }

    fun getSelectedGroup(): TemplateGroupTO? {
        return selectedGroupInteractor.value()
    }

    fun setPreFinalSelectedGroup() {
        // Passes whatever the selected-group interactor holds at call time, null included, so the
        // selection must be set before this call.
        preFinalSelectedGroupInteractor.update(getSelectedGroup())
    }

    fun setPaymentItemsList(paymentItemsList: java.util.ArrayList<PaymentItem>) {
        selectedPaymentItemsListInteractor.update(paymentItemsList)
    }
}
