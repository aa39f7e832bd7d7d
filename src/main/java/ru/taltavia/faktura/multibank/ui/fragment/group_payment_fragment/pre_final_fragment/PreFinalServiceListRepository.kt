/*
 * Wraps ApiConfirmGroup's two group-payment confirmations; each method hands
 * ApiProvider.setParameters a map before making its call and returns the ApiResponse as received.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment

import javax.inject.Inject
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.network.ApiConfirmGroup
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.ConfirmGroupPaymentRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PayGroupAnswer

/** The orders formed for a group payment, and paying them. */
class PreFinalServiceListRepository @Inject constructor(
    private val api: ApiConfirmGroup
) {
    suspend fun confirmGroupPaymentForm(parameters: MutableMap<String, String>): ApiResponse<PayGroupAnswer> {
        // The caller's map is both registered with ApiProvider and sent, so the two always match.
        ApiProvider.setParameters(parameters)
        return api.confirmGroupPaymentForm(parameters)
    }

    suspend fun confirmGroupPayment(requestBody: ConfirmGroupPaymentRequestBody): ApiResponse<PayGroupAnswer> {
        // Here the request is a body, so the registered map is built separately: ApiProvider's
        // common info plus bankId, the selected bank's id as text.
        ApiProvider.setParameters(ApiProvider.generateCommonInfo().apply {
            put("bankId", BanksHelper.getSelectedBankId().toString())
        })
        return api.confirmGroupPayment(requestBody)
    }
}
