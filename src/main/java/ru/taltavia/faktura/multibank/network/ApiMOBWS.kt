/*
 * Every call posts form fields, so ApiProvider's interceptor adds no stored parameters to its
 * query. The two PDF calls return the raw Response, which ApiProvider's converter leaves alone
 * because it handles only ApiResponse; the caller reads the status and bytes itself.
 */
package ru.taltavia.faktura.multibank.network

import okhttp3.ResponseBody
import ru.taltavia.faktura.multibank.model.PfmStats
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The bank's general operations posted as form fields.
 */
interface ApiMOBWS {

    /**
     * Typed Any, so Gson decodes the answer's object into generic maps, lists or primitives.
     */
    @FormUrlEncoded
    @POST("json/sendStatementAsPdfByEmail")
    suspend fun sendStatementAsPdfByEmail(@FieldMap parameters: Map<String, String>): ApiResponse<Any>

    /** The PDF bytes of a document. */
    @FormUrlEncoded
    @POST("json/getDocumentAsPdf")
    suspend fun getDocumentAsPdf(@FieldMap parameters: Map<String, String>): Response<ResponseBody>

    /** A product's expenses and income over the period. */
    @FormUrlEncoded
    @POST("json/getPfmStats")
    suspend fun getPfmStats(@FieldMap parameters: Map<String, String>): ApiResponse<PfmStats>

    /** The PDF bytes of a product's statement over the period. */
    @FormUrlEncoded
    @POST("json/getStatementAsPdf")
    suspend fun getStatementAsPdf(@FieldMap parameters: Map<String, String>): Response<ResponseBody>
}
