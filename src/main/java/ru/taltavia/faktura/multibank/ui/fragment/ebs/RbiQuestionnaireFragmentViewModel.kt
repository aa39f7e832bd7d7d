package ru.taltavia.faktura.multibank.ui.fragment.ebs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import ru.taltavia.faktura.multibank.model.RbiQuestionnaireFormResponse
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.DataManagerStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IdentifierForLogsStorage
import ru.taltavia.faktura.multibank.util.IdentifierForLogs

/**
 * The questionnaire after identity verification: loads its form and sends the answers that
 * [rbiQuestionnaireInteractor] collected. The server operations come with the verification's work;
 * until then each request ends in Error.
 */
class RbiQuestionnaireFragmentViewModel(
    private val rbiQuestionnaireInteractor: RbiQuestionnaireInteractor,
    private val identifierForLogs: IdentifierForLogs = IdentifierForLogsStorage.instance,
    private val apiProvider: ApiProvider = DataManagerStorage.instance,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : ViewModel() {

    private val liveData = MutableLiveData<GetQuestionnaireResult?>()

    fun observeLiveData(owner: LifecycleOwner, observer: Observer<GetQuestionnaireResult?>) {
        liveData.observe(owner, observer)
    }

    fun getQuestionnaireForm(cookieVrf: String) {
        liveData.value = GetQuestionnaireResult.Progress
        liveData.value = GetQuestionnaireResult.Error(UnsupportedOperationException("The questionnaire is not available yet"))
    }

    fun sendQuestionnaire() {
        liveData.value = GetQuestionnaireResult.Progress
        liveData.value = GetQuestionnaireResult.Error(UnsupportedOperationException("The questionnaire is not available yet"))
    }

    sealed class GetQuestionnaireResult {
        class Error(val exception: Throwable) : GetQuestionnaireResult()
        object Progress : GetQuestionnaireResult()
        class Success(val response: RbiQuestionnaireFormResponse) : GetQuestionnaireResult()
        class SuccessSendQuestionnaire(val message: String?) : GetQuestionnaireResult()
    }
}
