/*
 * Fetches the commission for a UnionPay transfer and then submits the transfer, running each
 * request on an IO coroutine and publishing its outcome as a Progress, Success or Error state on
 * its own LiveData stream. Each call cancels the unfinished previous job of the same kind, so only
 * the latest request of that kind reports. Parameters start from the common info map plus
 * call-specific fields and go through the injected repository. A result code of 0 counts as
 * success; any other code is passed to ErrorHandler to obtain the exception.
 */
package ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.model.CompletedOperation
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.utils.FakturaLog

class UnionPayTransferFragmentViewModel @Inject constructor(
    private val repository: UnionPayTransferRepository
): ViewModel() {

    /**
     * Values are written with postValue because they are set from IO threads; the UI reads this
     * stream through getCommissionResultData().
     */
    private val _getCommissionResult = MutableLiveData<GetCommissionResult>()
    private val getCommissionResult: LiveData<GetCommissionResult> = _getCommissionResult

    private val _transferResult = MutableLiveData<TransferResult>()
    private val transferResult: LiveData<TransferResult> = _transferResult

    /**
     * Keeps the running commission request so that a newer getCommission call can cancel it;
     * transferJob does the same for transfer.
     */
    private var commissionJob: Job? = null

    private var transferJob: Job? = null

    fun getCommissionResultData() = getCommissionResult

    fun transferResultData() = transferResult

    /**
     * Progress is posted before the launch, so observers see loading at once. The amount is sent
     * as Double.toString text, so 1500.0 becomes "1500.0".
     */
    fun getCommission(amount: Double, countryCode: String, from: String) {
        commissionJob?.cancel()
        _getCommissionResult.postValue(GetCommissionResult.Progress)
        commissionJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Call-specific keys are written over the common map, so any same-named common key
                // is replaced.
                val parameters: MutableMap<String, String> = ApiProvider.generateCommonInfo()
                parameters["amount"] = amount.toString()
                parameters["countryCode"] = countryCode
                parameters["from"] = from
                val response = repository.getCommission(parameters)
                // Code 0 is success; the response object is then cast to the expected model.
                if (response.resultCode == 0) {
                    // A missing object throws here and is reported as a generic error below
                    val unionPayCommission = response.`object` as UnionPayCommission
                    _getCommissionResult.postValue(
                        GetCommissionResult.Success(unionPayCommission)
                    )
                    return@launch
                } else {
                    // Only a thrown CustomRequestException is posted as an Error here; if
                    // processErrors returns normally, the coroutine ends without posting another
                    // value.
                    try {
                        ErrorHandler.processErrors(response.raw)
                    } catch (e: CustomRequestException) {
                        _getCommissionResult.postValue(GetCommissionResult.Error(e))
                        return@launch
                    }
                }
            } catch (e: CancellationException) {
                // A request cancelled by a newer call is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a network error or a failed cast, is logged and
                // reported as a CustomRequestException with code -1.
                FakturaLog.d("GP", e.message)
                _getCommissionResult.postValue(GetCommissionResult.Error(CustomRequestException(-1)))
            }
        }
    }

    fun transfer(
        amount: Double,
        commissionAmount: Double,
        countryCode: String,
        currency: String,
        from: String,
        pfmCategory: String,
        totalAmount: Double
    ) {
        // Follows the same flow as getCommission; all three amounts are sent as unrounded Double
        // text.
        transferJob?.cancel()
        _transferResult.postValue(TransferResult.Progress)
        transferJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val parameters: MutableMap<String, String> = ApiProvider.generateCommonInfo()
                parameters["amount"] = amount.toString()
                parameters["commissionAmount"] = commissionAmount.toString()
                parameters["countryCode"] = countryCode
                parameters["currency"] = currency
                parameters["from"] = from
                parameters["pfmCategory"] = pfmCategory
                parameters["totalAmount"] = totalAmount.toString()
                val response = repository.transfer(parameters)
                if (response.resultCode == 0) {
                    // A missing object throws here and is reported as a generic error below
                    val completeOp = response.`object` as CompletedOperation
                    _transferResult.postValue(
                        TransferResult.Success(completeOp)
                    )
                    return@launch
                } else {
                    try {
                        ErrorHandler.processErrors(response.raw)
                    } catch (e: CustomRequestException) {
                        _transferResult.postValue(TransferResult.Error(e))
                        return@launch
                    }
                }
            } catch (e: CancellationException) {
                // A request cancelled by a newer call is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                FakturaLog.d("GP", e.message)
                _transferResult.postValue(TransferResult.Error(CustomRequestException(-1)))
            }
        }
    }

    /**
     * Progress is a single shared object, while Success and Error carry their payloads.
     */
    sealed class GetCommissionResult {
        object Progress: GetCommissionResult()
        class Success(
            val unionPayCommission: UnionPayCommission
        ): GetCommissionResult()
        class Error(val exception: CustomRequestException): GetCommissionResult()
    }

    sealed class TransferResult {
        object Progress: TransferResult()
        class Success(val completeOperation: CompletedOperation): TransferResult()
        class Error(val exception: CustomRequestException): TransferResult()
    }

}
