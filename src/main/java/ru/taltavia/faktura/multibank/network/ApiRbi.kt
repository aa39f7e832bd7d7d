/*
 * The three calls post form fields, so ApiProvider adds no stored parameters to them; each decodes
 * into an ApiResponse whose raw text is kept.
 */
package ru.taltavia.faktura.multibank.network

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.model.RbiGetInitTokenAndParamsResponse
import ru.taltavia.faktura.multibank.model.RbiQuestionnaireFormResponse

/**
 * Remote identity verification: its token and parameters, the questionnaire after it and the
 * questionnaire's answers, posted as form fields.
 */
interface ApiRbi {

    @FormUrlEncoded
    @POST("json/getTokenAndParams")
    suspend fun getTokenAndParams(@FieldMap parameters: Map<String, String>): ApiResponse<RbiGetInitTokenAndParamsResponse>

    @FormUrlEncoded
    @POST("json/getQuestionnaireForm")
    suspend fun getQuestionnaireForm(@FieldMap parameters: Map<String, String>): ApiResponse<RbiQuestionnaireFormResponse>

    /** The answer's object carries the bank's message. */
    @FormUrlEncoded
    @POST("json/sendQuestionnaire")
    suspend fun sendQuestionnaire(@FieldMap parameters: Map<String, String>): ApiResponse<Map<String, String?>>

    companion object {
        // Builds a new client on every call and resets ApiProvider's shared protocol version to
        // WS_PROTOCOL_VERSION, which generateCommonInfo then reports.
        fun create(): ApiRbi =
            ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION).create(ApiRbi::class.java)
    }
}
