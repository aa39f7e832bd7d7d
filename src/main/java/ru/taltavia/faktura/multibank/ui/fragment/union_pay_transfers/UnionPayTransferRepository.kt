/*
 * Forwards the prepared parameter maps to the ApiChina commission and transfer endpoints. Before
 * each request it passes the same map to ApiProvider.setParameters, so that call always comes
 * before the network request.
 */
package ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers

import javax.inject.Inject
import ru.taltavia.faktura.multibank.model.CompletedOperation
import ru.taltavia.faktura.multibank.network.ApiChina
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse

class UnionPayTransferRepository @Inject constructor(
    private val apiChina: ApiChina
) {

    /**
     * Returns the response unchanged; the view model reads its resultCode and object.
     */
    suspend fun getCommission(
        parameters: Map<String, String>
    ): ApiResponse<UnionPayCommission> {
        ApiProvider.setParameters(parameters)
        return apiChina.getCommission(parameters)
    }

    suspend fun transfer(
        parameters: Map<String, String>
    ): ApiResponse<CompletedOperation> {
        ApiProvider.setParameters(parameters)
        return apiChina.transfer(parameters)
    }
}
