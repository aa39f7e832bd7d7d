/*
 * Loads one card's SMS-informing settings and reports the load as a three-state result in
 * LiveData: Progress at once, then Success with the settings or Error with the cause. The fragment
 * registers through observeLiveData, and the request runs through SmsInformingRepository on the IO
 * dispatcher. The rate-plan flow is passed through from the shared interactor untouched.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings
import javax.inject.Inject

class SmsInformingFragmentViewModel @Inject constructor(
    currentRatePlanInteractor: SmsCurrentRatePlanInteractor,
    private val repository: SmsInformingRepository
) : ViewModel() {

    sealed class GetCardSmsSettingsResult {
        class Success(val cardSmsInformingSettings: CardSmsInformingSettings) : GetCardSmsSettingsResult()
        object Progress : GetCardSmsSettingsResult()
        class Error(val exception: Throwable) : GetCardSmsSettingsResult()
    }

    /**
     * Nullable and starts empty; LiveData hands a new observer the last result, so a recreated
     * screen sees it again.
     */
    private val result = MutableLiveData<GetCardSmsSettingsResult?>()

    /** The plan the change screen chose last. */
    val currentRatePlanFlow: Flow<CardSmsInformingSettings.SmsInformingRateSettings?> = currentRatePlanInteractor.currentRatePlan

    fun observeLiveData(owner: LifecycleOwner, observer: (GetCardSmsSettingsResult?) -> Unit) {
        result.observe(owner) { observer(it) }
    }

    fun getCardSmsSettings(card: Card) {
        result.value = GetCardSmsSettingsResult.Progress
        viewModelScope.launch {
            result.value = try {
                val answer = withContext(Dispatchers.IO) { repository.getCardSmsSettings(card) }
                val settings = answer.`object`
                // Code 0 with a null object still counts as failure, and the error then carries
                // the server's message.
                if (answer.resultCode == 0 && settings != null) GetCardSmsSettingsResult.Success(settings)
                else GetCardSmsSettingsResult.Error(IllegalStateException(answer.message))
            } catch (e: Exception) {
                GetCardSmsSettingsResult.Error(e)
            }
        }
    }
}
