/*
 * Backs a pre-payment review of a group of orders: it exposes the order list from
 * DataOrderListInteractor, per-currency totals derived from it and a subtitle built from the
 * selected payment items. Two network requests share one result LiveData: getForm loads the orders
 * for the selected bank and group, and payGroup sends each order's inclusion flag with an optional
 * confirmation code or cancel flag. Each request first posts Progress, then Success or Error. A
 * successful response with a non-empty order list replaces the interactor's list, which makes the
 * total and commission LiveData recompute.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.executor.group_payment.ClearGroupPaymentCacheExecutor
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentOrderIdOfEditedServiceInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.DataOrderListInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.ConfirmGroupPaymentRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.DataOrder
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.ListOrderForSend
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PayGroupAnswer
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.util.NumberUtils
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.utils.FakturaLog

class PreFinalServiceListFragmentViewModel @Inject constructor(
    private val selectedPaymentItemsListInteractor: SelectedPaymentItemsListInteractor,
    private val clearGroupPaymentCacheExecutor: ClearGroupPaymentCacheExecutor,
    private val dataOrderListInteractor: DataOrderListInteractor,
    private val preFinalServiceListRepository: PreFinalServiceListRepository,
    private val currentOrderIdOfEditedServiceInteractor: CurrentOrderIdOfEditedServiceInteractor,
    private val preFinalSelectedGroupInteractor: PreFinalSelectedGroupInteractor
) : ViewModel() {

    /**
     * Each job field keeps only the latest request of its kind, so a repeated call cancels the
     * earlier one. The two jobs are independent, so getForm and payGroup can run at the same time,
     * and both post to the same LiveData.
     */
    private var confirmJob: Job? = null
    private var getFormJob: Job? = null
    private val _confirmGroupPaymentResult = MutableLiveData<ConfirmGroupPaymentResult>()
    /**
     * This is the read-only view handed out by confirmGroupPaymentResultData.
     */
    private val confirmGroupPaymentResult: LiveData<ConfirmGroupPaymentResult> = _confirmGroupPaymentResult

    /**
     * Only a change in the selected items list re-emits this text. The selected group is read at
     * mapping time, so a change to the group alone does not update the subtitle.
     */
    fun getSubtitleText(): LiveData<String> = selectedPaymentItemsListInteractor.get().map {
        if (preFinalSelectedGroupInteractor.value() != null)
            getStringFromRemote(R.string.selected_templates, it.size)
        else
            getStringFromRemote(R.string.group_payment_pre_final_subtitle_text, it.size)
    }

    fun getGroupTemplatesInfo(): LiveData<TemplateGroupTO?> = preFinalSelectedGroupInteractor.get()

    fun clearGroupCache() {
        clearGroupPaymentCacheExecutor.execute()
    }

    fun confirmGroupPaymentResultData(): LiveData<ConfirmGroupPaymentResult> {
        return this.confirmGroupPaymentResult
    }

    fun dataOrdersListData(): LiveData<ArrayList<DataOrder>> {
        return this.dataOrderListInteractor.get()
    }

    fun totalTextData(): LiveData<String> {
        // This mapping recomputes whenever the interactor's list emits, including after the
        // updates made by payGroup and getForm.
        return dataOrderListInteractor.get().map { countSum(it) }
    }

    fun totalCommissionTextData(): LiveData<String> {
        return dataOrderListInteractor.get().map { countSum(it, false) }
    }

    // Sums amounts (or commissions) of enabled, checked orders per currency, joined with " + "
    private fun countSum(dataOrdersList: ArrayList<DataOrder>, isTotal: Boolean = true): String {
        var result = ""
        // Every currency that appears in the list is collected, even when all of its orders are
        // disabled or unchecked, so such a currency still shows a sum of 0. Because the set keeps
        // insertion order, currencies appear in the order they are first seen.
        val currencyList = mutableSetOf<Currency>()
        dataOrdersList.forEach {
            if (!currencyList.contains(it.currency))
                currencyList.add(it.currency)
        }
        currencyList.forEach { currency ->
            var sum = 0.0
            dataOrdersList.forEach {
                if (!it.disabled && it.checked)
                    if (it.currency == currency) {
                        sum += if (isTotal) it.amount else it.commission
                    }
            }
            // Each currency appends a trailing " + ", for example "A X + B Y + " for two
            // currencies.
            result += "${NumberUtils.formatSum(sum)} ${currency.currencySymbol} + "
        }
        // Cutting at the last " +" turns "A X + B Y + " into "A X + B Y". An empty list leaves
        // result empty, and an empty string is returned because substringBeforeLast returns the
        // whole string when the delimiter is missing.
        return result.substringBeforeLast(" +")
    }

    fun payGroup(code: String? = null, cancel: Boolean = false) {
        // Progress is posted before the coroutine starts, so the UI can react at once even while
        // an earlier request is being cancelled.
        confirmJob?.cancel()
        _confirmGroupPaymentResult.postValue(ConfirmGroupPaymentResult.Progress)
        confirmJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Every order is sent, each with its id and a flag that is true only if it is
                // enabled and checked. A missing list value sends an empty list.
                val listOrderForSend = dataOrderListInteractor.get().value
                    ?.mapTo(ArrayList()) { ListOrderForSend(it.orderId.toLong(), !it.disabled && it.checked) }
                    ?: arrayListOf()
                val bankId = "${BanksHelper.getSelectedBankId()}"

                val requestBody = ConfirmGroupPaymentRequestBody(
                    confirmationCode = code,
                    requestObject = ConfirmGroupPaymentRequestBody.RequestObject(
                        groupId = preFinalSelectedGroupInteractor.value()?.id?.toString(),
                        bankId = bankId,
                        listOrderForSend = listOrderForSend,
                        cancel = cancel
                    )
                )
                val apiResponse = preFinalServiceListRepository.confirmGroupPayment(
                    requestBody = requestBody
                )
                // Only resultCode 0 is treated as success. Any other code goes to ErrorHandler.
                val result = if (apiResponse.resultCode == 0) {
                    val payGroupAnswer = apiResponse.`object` as PayGroupAnswer
                    // A non-null completedOperation clears the selected group, so later requests
                    // send a null groupId and the subtitle uses the non-template text once it is
                    // next mapped.
                    if (payGroupAnswer.completedOperation != null) preFinalSelectedGroupInteractor.clear()
                    val dataOrders = payGroupAnswer.dataOrders
                    // A null or empty order list in the answer keeps the current list, but Success
                    // is still posted.
                    if (!dataOrders.isNullOrEmpty()) {
                        dataOrderListInteractor.update(dataOrders)
                    }
                    ConfirmGroupPaymentResult.Success(payGroupAnswer)
                } else {
                    // If processErrors throws CustomRequestException, that exception becomes the
                    // Error result. If it returns normally, nothing is posted and the last value
                    // stays Progress.
                    try {
                        ErrorHandler.processErrors(apiResponse.raw)
                        return@launch
                    } catch (e: CustomRequestException) {
                        ConfirmGroupPaymentResult.Error(e)
                    }
                }
                _confirmGroupPaymentResult.postValue(result)
            } catch (e: CancellationException) {
                // A request cancelled by a newer call is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                // Any other failure is logged and reported as an Error carrying code -1.
                FakturaLog.d("GP", e.message)
                _confirmGroupPaymentResult.postValue(ConfirmGroupPaymentResult.Error(CustomRequestException(-1)))
            }
        }

    }

    fun getPaymentItem(item: DataOrder): PaymentItem? {
        // Payment items are matched by comparing their id with the order's templateId converted to
        // a string. The result is null when nothing matches.
        return selectedPaymentItemsListInteractor.value().firstOrNull { it.id == "${item.templateId}" }
    }

    fun refreshDataOrdersList() {
        dataOrderListInteractor.refresh()
    }

    fun getForm() {
        getFormJob?.cancel()
        _confirmGroupPaymentResult.postValue(ConfirmGroupPaymentResult.Progress)
        getFormJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The request map is the common info plus bankId and groupId. groupId is an empty
                // string when no group is selected.
                val map = ApiProvider.generateCommonInfo()
                map["bankId"] = "${BanksHelper.getSelectedBankId()}"
                map["groupId"] = preFinalSelectedGroupInteractor.value()?.let { "${it.id}" } ?: ""
                val apiResponse = preFinalServiceListRepository.confirmGroupPaymentForm(
                    map
                )

                val result = if (apiResponse.resultCode == 0) {
                    val payGroupAnswer = apiResponse.`object` as PayGroupAnswer
                    val dataOrders = payGroupAnswer.dataOrders
                    // Unlike payGroup, an empty or null order list returns without posting
                    // anything, leaving Progress as the last value.
                    if (dataOrders.isNullOrEmpty()) return@launch
                    dataOrderListInteractor.update(dataOrders)
                    ConfirmGroupPaymentResult.Success(payGroupAnswer)
                } else {
                    try {
                        ErrorHandler.processErrors(apiResponse.raw)
                        return@launch
                    } catch (e: CustomRequestException) {
                        ConfirmGroupPaymentResult.Error(e)
                    }
                }
                _confirmGroupPaymentResult.postValue(result)
            } catch (e: CancellationException) {
                // A request cancelled by a newer call is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                FakturaLog.d("GP", e.message)
                _confirmGroupPaymentResult.postValue(ConfirmGroupPaymentResult.Error(CustomRequestException(-1)))
            }
        }
    }

    fun editService(item: DataOrder) {
        // The order id is stored as a Long in the interactor.
        currentOrderIdOfEditedServiceInteractor.update(item.orderId.toLong())
    }

    /**
     * Progress is a single shared instance. Success wraps the server answer, and Error wraps
     * either the exception from ErrorHandler or one with code -1 for unexpected failures.
     */
    sealed class ConfirmGroupPaymentResult {
        object Progress : ConfirmGroupPaymentResult()
        class Success(val payGroupAnswer: PayGroupAnswer) : ConfirmGroupPaymentResult()
        class Error(val exception: CustomRequestException) : ConfirmGroupPaymentResult()
    }
}
