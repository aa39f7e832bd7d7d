/*
 * Backs the group-payment service selection screen: it exposes the address and the found services
 * from their interactors as LiveData, and keeps the count of selected items, which the screen
 * pushes in through updateSelectedItemCount. That count decides whether the payment button is
 * enabled and, combined with the found list, what the subtitle says. When the user creates a
 * group, createTemplateGroupByAddress builds the request, calls the repository on an IO coroutine,
 * and reports Progress, Success or Error through one LiveData, with each new call cancelling the
 * previous one. The remaining methods log analytics events or store the chosen items.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.toPublisher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.FoundServiceList
import ru.taltavia.faktura.multibank.model.PaymentItem
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.storage.group_payment.FoundedServicesListInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.FullAddressInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SetTemplateGroupRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.utils.FakturaLog

class GroupPaymentFragmentViewModel @Inject constructor(
    private val fullAddressInteractor: FullAddressInteractor,
    private val foundedServicesListInteractor: FoundedServicesListInteractor,
    private val selectedPaymentItemsListInteractor: SelectedPaymentItemsListInteractor,
    private val repository: GroupPaymentRepository,
) : ViewModel() {

    /**
     * The running create request, kept so the next createTemplateGroupByAddress call can cancel it
     * before starting its own.
     */
    private var createJob: Job? = null
    /**
     * Starts with no value, so observers of the count, and everything derived from it, get nothing
     * until updateSelectedItemCount first posts one.
     */
    private val _selectedItemCountData = MutableLiveData<Int>()
    private val _createTemplateGroupResult = MutableLiveData<CreateTemplateGroupResult>()
    private val createTemplateGroupResult: LiveData<CreateTemplateGroupResult>
        get() = _createTemplateGroupResult

    fun createTemplateGroupResultData(): LiveData<CreateTemplateGroupResult> {
        return createTemplateGroupResult
    }

    fun fullAddressData(): LiveData<String> {
        return fullAddressInteractor.get()
    }

    fun paymentButtonEnableData(): LiveData<Boolean> {
        // Each call builds a new mapped LiveData. The button is enabled only for 1 to 15 selected
        // items: 0 gives false, 15 gives true, 16 gives false.
        return _selectedItemCountData.map { it in MIN_GROUP_SIZE..MAX_GROUP_SIZE }
    }

    fun foundServicesListData(): LiveData<FoundServiceList> {
        return foundedServicesListInteractor.get()
    }

    fun updateSelectedItemCount(selectCount: Int) {
        // postValue lets this be called off the main thread; observers get the value later on the
        // main thread, and quick successive posts may collapse to the last one.
        _selectedItemCountData.postValue(selectCount)
    }

    fun selectedItemData(): MutableLiveData<Int> {
        return _selectedItemCountData
    }

    fun saveSelectedPaymentItemsList(selectedPaymentItem: ArrayList<PaymentItem>) {
        // The count is logged before the list is handed to the interactor, so the event reports
        // the size of the list passed in.
        val bundle = bundleOf("countInGroup" to selectedPaymentItem.size)
        Analytics.logEvent("gp_count_selected_services_in_group", bundle)
        selectedPaymentItemsListInteractor.update(selectedPaymentItem)
    }

    fun subtitleTextData(viewLifecycleOwner: LifecycleOwner): LiveData<String> {
        // combineLatest emits only once both sources have produced a value, then again whenever
        // either changes; both streams are tied to the given lifecycle owner.
        return (
            Flowable.combineLatest(
                foundedServicesListInteractor.get().toPublisher(viewLifecycleOwner),
                _selectedItemCountData.toPublisher(viewLifecycleOwner)
            ) { foundServiceList, selectCount ->
                if (selectCount == 0) {
                    // Null lists count as zero, so 3 services and no templates give 3. With
                    // nothing selected the subtitle shows this found count; otherwise it shows the
                    // selected count.
                    val foundCount = (foundServiceList.services?.size
                        ?: 0) + (foundServiceList.templates?.size ?: 0)
                    getStringFromRemote(R.string.founded_few_services, foundCount)
                } else getStringFromRemote(R.string.selected_few_services, selectCount)
            }
        ).toLiveData()
    }

    fun createTemplateGroupByAddress(
        address: String,
        selectedTemplates: ArrayList<Template>?,
    ) {
        // Cancelling first keeps only the latest request running, and Progress is posted before
        // the launch so the screen can show it at once.
        createJob?.cancel()
        _createTemplateGroupResult.postValue(CreateTemplateGroupResult.Progress)
        createJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The group's name comes from a string resource, its colour and icon from the
                // companion defaults, and its third field is null.
                val templateGroupTO = TemplateGroupTO(
                    FakturaApp.getContext().getString(R.string.services_on_address),
                    defaultGroupColor,
                    null,
                    defaultGroupIconName
                )

                // Each id gets its 1-based position: "<id>#<n>"
                val templatesIdIndex = ArrayList(selectedTemplates?.mapIndexed { index, t ->
                    "${t.id}#${index + 1}"
                }.orEmpty())
                // Ids "a" and "b" become "a#1" and "b#2", and a null list gives an empty one. The
                // request carries the group, these ids and the address, with null as its first
                // field.
                val setTemplateGroupRequestBody = SetTemplateGroupRequestBody(
                    null,
                    SetTemplateGroupRequestBody.RequestObject(templateGroupTO, templatesIdIndex, address)
                )

                // This runs on Dispatchers.IO, so every result below is posted with postValue
                // instead of being set directly.
                val response = repository.createTemplateGroup(setTemplateGroupRequestBody)

                // A resultCode of 0 counts as success and the object is cast to TemplateGroupTO;
                // if that cast fails, the outer catch reports it as an error.
                if (response.resultCode == 0) {
                    _createTemplateGroupResult.postValue(
                        CreateTemplateGroupResult.Success(
                            response.`object` as TemplateGroupTO
                        )
                    )
                } else {
                    // ErrorHandler reads the raw response. Only a CustomRequestException it throws
                    // is reported here, and any other exception falls through to the outer catch.
                    try {
                        ErrorHandler.processErrors(response.raw)
                    } catch (requestException: CustomRequestException) {
                        _createTemplateGroupResult.postValue(
                            CreateTemplateGroupResult.Error(
                                requestException
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // A request cancelled by a newer call is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                // Any other failure is logged and reported as a generic CustomRequestException
                // built with -1.
                FakturaLog.d("GP", e.message)
                _createTemplateGroupResult.postValue(
                    CreateTemplateGroupResult.Error(
                        CustomRequestException(-1)
                    )
                )
            }
        }
    }

    fun sendSearchingCompleteEvent() = Analytics.logEvent("gp_searching_by_address_complete")
    fun sendTapCreateGroupEvent() = Analytics.logEvent("gp_address_tap_create_group")
    fun sendTapCreateTemplateEvent() = Analytics.logEvent("gp_address_tap_create_template")
    /**
     * Logs a separate event depending on whether the screen was opened from a deep link.
     */
    fun sendOpenScreenEvent(byDeeplink: Boolean) {
        if (byDeeplink) {
            Analytics.logEvent("gp_open_group_payment_screen_by_dl")
        } else {
            Analytics.logEvent("gp_open_group_payment_screen")
        }
    }

    fun sendTapSaveTemplateBtnEvent() = Analytics.logEvent("gp_tap_save_template")
    fun sendTapBottomCreateGroupBtnEvent() = Analytics.logEvent("gp_tap_bottom_create_group_btn")

    /**
     * States posted for a create request: Progress when it starts, then Success with the created
     * group or Error with the request exception.
     */
    sealed class CreateTemplateGroupResult {
        object Progress : CreateTemplateGroupResult()
        class Success(
            val templateGroupTO: TemplateGroupTO,
        ) : CreateTemplateGroupResult()

        class Error(
            val exception: CustomRequestException,
        ) : CreateTemplateGroupResult()
    }

    companion object {
        /**
         * Bounds used by paymentButtonEnableData, both inclusive.
         */
        const val MIN_GROUP_SIZE = 1
        const val MAX_GROUP_SIZE = 15

        private const val defaultGroupColor = "65D19D"
        private const val defaultGroupIconName = "create"
    }
}
