/*
 * Both calls decode into an ApiResponse wrapping a PayGroupAnswer, and ApiProvider's converter
 * also keeps the answer's text in raw.
 */
package ru.taltavia.faktura.multibank.network

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.ConfirmGroupPaymentRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PayGroupAnswer

/** A group payment: the orders formed for it, and paying them (JSON body). */
interface ApiConfirmGroup {

    /**
     * Form body, so ApiProvider's interceptor does not add the stored parameters to this call's
     * query.
     */
    @FormUrlEncoded
    @POST("json/confirmGroupPaymentForm")
    suspend fun confirmGroupPaymentForm(@FieldMap parameters: Map<String, String>): ApiResponse<PayGroupAnswer>

    /**
     * JSON body, so the parameters stored with setParameters are appended to the query.
     */
    @POST("json/confirmGroupPayment")
    suspend fun confirmGroupPayment(@Body body: ConfirmGroupPaymentRequestBody): ApiResponse<PayGroupAnswer>
}
