/*
 * A single form-field call whose settings arrive in the answer's object as
 * CardSmsInformingSettings.
 */
package ru.taltavia.faktura.multibank.network

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings

/** The card's SMS informing settings (the change of plan goes through ChangeSmsRatePlanRequest). */
interface ApiSmsInforming {
    /**
     * Form body, so ApiProvider adds no stored parameters.
     */
    @FormUrlEncoded
    @POST("json/getCardSmsSettings")
    suspend fun getCardSmsSettings(@FieldMap parameters: Map<String, String>): ApiResponse<CardSmsInformingSettings>
}
