/*
 * Loads the template groups for the currently selected bank on a background coroutine and
 * publishes each outcome as a GetTemplatesGroupResult through groupsList. A non-zero result code
 * or any thrown exception becomes an Error, and a successful response becomes a Success carrying
 * the groups. Other screens can also push a list into the same LiveData through
 * updateTemplateGroups. Group selection goes to SelectedGroupInteractor, and the interactor's own
 * group list is exposed separately from groupsList.
 */
package ru.taltavia.faktura.multibank.ui.fragment.templates_fragment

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
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupsListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.TemplateGroupRepository
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.utils.FakturaLog

class TemplatesFragmentViewModel @Inject constructor(
    private val repository: TemplateGroupRepository,
    private val templateGroupsListInteractor: TemplateGroupsListInteractor,
    private val selectedGroupInteractor: SelectedGroupInteractor
) : ViewModel() {

    sealed class GetTemplatesGroupResult {
        object Progress : GetTemplatesGroupResult()
        class Error(val exception: CustomRequestException) : GetTemplatesGroupResult()
        class Success(val groupList: List<TemplateGroupTO>) : GetTemplatesGroupResult()
    }

    /**
     * Holds the running load so that each new getTemplateGroups call can cancel the previous
     * request before it starts its own.
     */
    private var getGroupJob: Job? = null

    private val _groupsList = MutableLiveData<GetTemplatesGroupResult>()
    val groupsList: LiveData<GetTemplatesGroupResult>
        get() = _groupsList

    /**
     * Returns the interactor's LiveData directly, so observers of it do not see the results that
     * the load posts to groupsList.
     */
    fun getTemplateGroupsFromInteractor(): LiveData<List<TemplateGroupTO>> {
        return templateGroupsListInteractor.get()
    }

    fun getTemplateGroups() {
        getGroupJob?.cancel()
        getGroupJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The request parameters are the common info plus type ALL and the selected bank
                // id as a string.
                val params = ApiProvider.generateCommonInfo().apply {
                    put("type", "ALL")
                    put("bankId", BanksHelper.getSelectedBankId().toString())
                }
                val response = repository.getTemplateGroups(params)
                // A result code of 0 is success, and the object is then cast to TemplateGroupsObj.
                // A different type throws ClassCastException, which the generic catch below
                // reports as an Error with code -1.
                if (response.resultCode == 0) {
                    val templateGroups = response.`object` as TemplateGroupsObj
                    _groupsList.postValue(GetTemplatesGroupResult.Success(templateGroups.groups))
                } else {
                    // ErrorHandler turns the raw response into a CustomRequestException. If it
                    // returns without throwing, nothing is posted and observers keep the previous
                    // value.
                    try {
                        ErrorHandler.processErrors(response.raw)
                    } catch (e: CustomRequestException) {
                        _groupsList.postValue(GetTemplatesGroupResult.Error(e))
                    }
                }
            } catch (e: CancellationException) {
                // A request cancelled by a newer call is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                // Network, parsing and cast failures are logged under tag GP and reported as a
                // generic Error with code -1.
                FakturaLog.d("GP", e.message)
                _groupsList.postValue(GetTemplatesGroupResult.Error(CustomRequestException(-1)))
            }
        }
    }

    fun setSelectedGroup(group: TemplateGroupTO) {
        selectedGroupInteractor.update(group)
    }

    /**
     * Posts the given list as a Success without any request. Because it uses postValue, it can be
     * called from any thread.
     */
    fun updateTemplateGroups(templateGroups: List<TemplateGroupTO>) {
        _groupsList.postValue(GetTemplatesGroupResult.Success(templateGroups))
    }

    fun sendOpenScreenEvent() {
        Analytics.logEvent("gp_open_templates_screen")
    }
}
