/*
 * Posts the two loyalty requests as form fields through Retrofit; LoyaltyRepository builds the
 * service and strips null parameters before each call.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.model.LoyaltyCategories
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse

interface ApiLoyalty {
    @FormUrlEncoded
    @POST("json/getLoyaltyCategories")
    suspend fun getLoyaltyCategories(@FieldMap parameters: Map<String, String?>): ApiResponse<LoyaltyCategories>

    @FormUrlEncoded
    @POST("json/getLoyaltyInfo")
    suspend fun getLoyaltyInfo(@FieldMap parameters: Map<String, String?>): ApiResponse<LoyaltyInfo>
}

/** The loyalty programme's categories and documents from the bank. */
class LoyaltyRepository {
    /**
     * A getter, so every access builds a new Retrofit service on the base URL current at that
     * moment.
     */
    private val api: ApiLoyalty
        get() = ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION).create(ApiLoyalty::class.java)

    suspend fun fetchCategories(parameters: Map<String, String?>): ApiResponse<LoyaltyCategories> =
        api.getLoyaltyCategories(parameters.filterValues { it != null })

    suspend fun fetchInfo(parameters: Map<String, String?>): ApiResponse<LoyaltyInfo> =
        api.getLoyaltyInfo(parameters.filterValues { it != null })
}
