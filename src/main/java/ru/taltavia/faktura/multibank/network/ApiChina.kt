/*
 * Declares two suspending, form-encoded POST calls: one asks for a commission and the other
 * performs the transfer. Each sends the given map as form fields, and the reply is returned
 * wrapped in ApiResponse.
 */
package ru.taltavia.faktura.multibank.network

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.model.CompletedOperation
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayCommission

interface ApiChina {

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("json/getCommissionV2")
    suspend fun getCommission(
        @FieldMap parameters: Map<String, String>
    ): ApiResponse<UnionPayCommission>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("json/transferDpV2")
    suspend fun transfer(
        @FieldMap parameters: Map<String, String>
    ): ApiResponse<CompletedOperation>
}
