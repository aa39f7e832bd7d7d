/*
 * Sends the common request info, with the card's productId added, to ApiSmsInforming. It returns
 * the ApiResponse untouched, so the view model checks resultCode and the settings object.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing

import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.network.ApiSmsInforming
import javax.inject.Inject

class SmsInformingRepository @Inject constructor(private val api: ApiSmsInforming) {
    /** The card's SMS settings from the bank. */
    suspend fun getCardSmsSettings(card: Card): ApiResponse<CardSmsInformingSettings> =
        api.getCardSmsSettings(ApiProvider.generateCommonInfo().apply { put("productId", card.productId) })
}
