/*
 * Fetches the client's template groups through the injected ApiPaymentsWithTemplates, suspending
 * until the reply arrives.
 */
package ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates

import javax.inject.Inject
import ru.taltavia.faktura.multibank.network.ApiPaymentsWithTemplates
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplateGroupsObj

/** The payments screen's template groups. */
class PaymentsWithTemplatesRepository @Inject constructor(
    private val api: ApiPaymentsWithTemplates
) {
    suspend fun getTemplateGroups(parameters: Map<String, String>): ApiResponse<TemplateGroupsObj> {
        // ApiProvider is given the same parameter map before the request starts. The suspend call
        // then returns the ApiResponse unchanged.
        ApiProvider.setParameters(parameters)
        return api.getTemplateGroups(parameters)
    }
}
