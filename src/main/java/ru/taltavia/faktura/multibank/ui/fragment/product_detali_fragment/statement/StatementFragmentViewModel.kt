/*
 * Runs two independent loads for a product's statement screen, PFM figures for a period and the
 * statement PDF, each on the IO dispatcher inside viewModelScope. Each load has its own LiveData,
 * so a PDF request never overwrites the figures' state. Both post Progress first, then Success or
 * Error. Screens register through observeLiveData and observePdfLiveData.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.taltavia.faktura.multibank.model.PfmStats
import javax.inject.Inject

class StatementFragmentViewModel @Inject constructor(private val repository: StatementRepository) : ViewModel() {

    sealed class GetPfmStatsResult {
        class Error(val exception: Throwable) : GetPfmStatsResult()
        object Progress : GetPfmStatsResult()
        class Success(val pfmStats: PfmStats) : GetPfmStatsResult()
    }

    sealed class GetStatementAsPdfResult {
        enum class StatementAction { EXPORT, DOWNLOAD }

        class Error(val exception: Throwable) : GetStatementAsPdfResult()
        object Progress : GetStatementAsPdfResult()
        /**
         * action is copied from the request unchanged, so the observer knows whether to export or
         * download these bytes.
         */
        class Success(val pdfFileByteArray: ByteArray, val action: StatementAction) : GetStatementAsPdfResult()
    }

    private val stats = MutableLiveData<GetPfmStatsResult>()
    private val pdf = MutableLiveData<GetStatementAsPdfResult>()

    fun observeLiveData(owner: LifecycleOwner, observer: (GetPfmStatsResult) -> Unit) {
        stats.observe(owner) { observer(it) }
    }

    fun observePdfLiveData(owner: LifecycleOwner, observer: (GetStatementAsPdfResult) -> Unit) {
        pdf.observe(owner) { observer(it) }
    }

    fun getPfmStats(from: String, to: String, productId: String) {
        // Set synchronously before the launch, which LiveData allows only on the main thread. An
        // earlier request isn't cancelled, so the value left is from whichever finishes last.
        stats.value = GetPfmStatsResult.Progress
        viewModelScope.launch {
            stats.value = try {
                val answer = withContext(Dispatchers.IO) { repository.getPfmStats(from, to, productId) }
                val figures = answer.`object`
                if (answer.resultCode == 0 && figures != null) GetPfmStatsResult.Success(figures)
                else GetPfmStatsResult.Error(IllegalStateException(answer.message))
            } catch (e: Exception) {
                GetPfmStatsResult.Error(e)
            }
        }
    }

    fun getStatementAsPdf(from: String, to: String, id: String, action: GetStatementAsPdfResult.StatementAction) {
        pdf.value = GetStatementAsPdfResult.Progress
        viewModelScope.launch {
            pdf.value = try {
                // Any failure the repository throws, including a non-2xx answer or a non-PDF body,
                // ends as Error.
                GetStatementAsPdfResult.Success(withContext(Dispatchers.IO) { repository.getStatementAsPdf(from, to, id) }, action)
            } catch (e: Exception) {
                GetStatementAsPdfResult.Error(e)
            }
        }
    }
}
