/*
 * Passes the plan chosen on the change screen to the injected SmsCurrentRatePlanInteractor through
 * setValue. A null plan is forwarded unchanged, and the view model holds no state of its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsCurrentRatePlanInteractor

class SmsChangeRatePlanFragmentViewModel @Inject constructor(
    private val currentRatePlanInteractor: SmsCurrentRatePlanInteractor
)  : ViewModel() {
    fun updatePlan(chosenRatePlan: CardSmsInformingSettings.SmsInformingRateSettings?) {
        currentRatePlanInteractor.setValue(chosenRatePlan)
    }
}
