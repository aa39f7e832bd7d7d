/*
 * Builds the request maps for a product's statement and calls ApiMOBWS. Both requests start from
 * period's map and then add the id under a different key.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement

import ru.taltavia.faktura.multibank.model.PfmStats
import ru.taltavia.faktura.multibank.network.ApiMOBWS
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import javax.inject.Inject

/** A product's statement: the period's figures and the statement as PDF. */
class StatementRepository @Inject constructor(private val api: ApiMOBWS) {

    /**
     * The figures go back as the raw ApiResponse; the view model checks its resultCode.
     */
    suspend fun getPfmStats(from: String, to: String, productId: String): ApiResponse<PfmStats> =
        api.getPfmStats(period(from, to).apply { put("productId", productId) })

    /** The PDF's bytes; an error answer or an empty body throws. */
    suspend fun getStatementAsPdf(from: String, to: String, accountId: String): ByteArray {
        val response = api.getStatementAsPdf(period(from, to).apply { put("accountId", accountId) })
        val body = response.body()
        // For example, HTTP 200 with application/pdf passes. A 200 with application/json, or with
        // no content type (subtype null), throws with code 200 in the message.
        if (!response.isSuccessful || body == null || body.contentType()?.subtype() != "pdf")
            throw IllegalStateException("No statement: ${response.code()}")
        return body.bytes()
    }

    private fun period(from: String, to: String) =
        ApiProvider.generateCommonInfo().apply {
            put("startDate", from)
            put("endDate", to)
        }
}
