/*
 * Creates a template group through ApiTemplateGroup, returning the response as received.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment

import javax.inject.Inject
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.network.ApiTemplateGroup
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SetTemplateGroupRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO

/** Creates the template group of the services found at an address. */
class GroupPaymentRepository @Inject constructor(
    private val api: ApiTemplateGroup
) {
    suspend fun createTemplateGroup(body: SetTemplateGroupRequestBody): ApiResponse<TemplateGroupTO> {
        // The merged map is registered before the request; Kotlin's map plus lets the right side
        // win, so a key present in both takes the body's object.info value.
        ApiProvider.setParameters(ApiProvider.generateCommonInfo() + body.`object`.info.toParameters())
        return api.setTemplateGroup(body)
    }
}
