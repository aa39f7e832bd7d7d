/*
 * Keeps the chosen plan in a MutableStateFlow and gives readers only the read-only StateFlow view,
 * so setValue is the sole writer.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings
import javax.inject.Inject

/** The SMS plan last chosen, shared by the change screen (which sets it) and the SMS screen. */
class SmsCurrentRatePlanInteractor @Inject constructor() {
    /**
     * null means no plan has been chosen yet; setting an equal plan again emits nothing new.
     */
    private val plan = MutableStateFlow<CardSmsInformingSettings.SmsInformingRateSettings?>(null)

    val currentRatePlan: StateFlow<CardSmsInformingSettings.SmsInformingRateSettings?> = plan

    fun setValue(ratePlan: CardSmsInformingSettings.SmsInformingRateSettings?) {
        plan.value = ratePlan
    }
}
