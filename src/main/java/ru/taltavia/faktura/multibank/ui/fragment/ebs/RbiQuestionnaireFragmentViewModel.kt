/*
 * Runs the questionnaire's two requests and reports each on one LiveData as Progress, then
 * Success, SuccessSendQuestionnaire or Error. getQuestionnaireForm stores the cookie that every
 * later request carries, so it comes before sendQuestionnaire. Both go through request, which
 * builds the shared fields and lets each caller add its own fields and choose the result.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.model.RbiQuestionnaireFormResponse
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiRbi
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.DataManagerStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IdentifierForLogsStorage
import ru.taltavia.faktura.multibank.util.IdentifierForLogs

/**
 * The questionnaire after identity verification: loads its form and sends the answers that
 * [rbiQuestionnaireInteractor] collected, under the verification's cookie.
 */
class RbiQuestionnaireFragmentViewModel(
    private val rbiQuestionnaireInteractor: RbiQuestionnaireInteractor,
    private val identifierForLogs: IdentifierForLogs = IdentifierForLogsStorage.instance,
    private val apiProvider: ApiProvider = DataManagerStorage.instance,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : ViewModel() {

    /**
     * Null until the first request; both requests share it, so observers tell them apart by the
     * result's type.
     */
    private val liveData = MutableLiveData<GetQuestionnaireResult?>()

    fun observeLiveData(owner: LifecycleOwner, observer: Observer<GetQuestionnaireResult?>) {
        liveData.observe(owner, observer)
    }

    /**
     * Unset until getQuestionnaireForm; each request sends the latest value.
     */
    private var cookieVrf: String = ""

    fun getQuestionnaireForm(cookieVrf: String) {
        this.cookieVrf = cookieVrf
        // A response without an object gives no result, which request turns into an Error with the
        // response's message.
        request { api, fields -> api.getQuestionnaireForm(fields).let { it to it.`object`?.let(GetQuestionnaireResult::Success) } }
    }

    /** The answers of the three steps go as reqKey = true/false with the verification's cookie. */
    fun sendQuestionnaire() {
        request { api, fields ->
            with(rbiQuestionnaireInteractor) {
                // The maps go into the same fields in this order, so a tag in two maps takes its
                // last value: true in questionnaireResult and false in the income details is sent
                // as "false".
                listOf(confirmationPersonalDataResult, questionnaireResult, questionnaireIncomeDetailsResult)
                    .forEach { answers -> answers.forEach { (tag, checked) -> fields[tag] = checked.toString() } }
            }
            api.sendQuestionnaire(fields).let { it to GetQuestionnaireResult.SuccessSendQuestionnaire(it.`object`?.get("message")) }
        }
    }

    /** Progress, then the call's result; an answer with an error code goes through ErrorHandler. */
    private fun request(call: suspend (ApiRbi, MutableMap<String, String>) -> Pair<ApiResponse<*>, GetQuestionnaireResult?>) {
        // Set before the coroutine starts, so observers see Progress ahead of any result.
        liveData.value = GetQuestionnaireResult.Progress
        viewModelScope.launch {
            liveData.value = try {
                val fields = ApiProvider.generateCommonInfo()
                fields[COOKIE_VRF] = cookieVrf
                fields[IdentifierForLogs.IDENTIFIER_PARAMETER_NAME] = identifierForLogs.logFlowId
                val (response, result) = call(ApiRbi.create(), fields)
                // ErrorHandler gets response.raw, yet the result is still chosen below; anything
                // it throws ends as an Error.
                if (response.resultCode != 0) ErrorHandler.processErrors(response.raw)
                result ?: GetQuestionnaireResult.Error(IllegalStateException(response.message))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                GetQuestionnaireResult.Error(e)
            }
        }
    }

    sealed class GetQuestionnaireResult {
        class Error(val exception: Throwable) : GetQuestionnaireResult()
        object Progress : GetQuestionnaireResult()
        class Success(val response: RbiQuestionnaireFormResponse) : GetQuestionnaireResult()
        class SuccessSendQuestionnaire(val message: String?) : GetQuestionnaireResult()
    }

    private companion object {
        const val COOKIE_VRF = "cookieVrf"
    }
}
