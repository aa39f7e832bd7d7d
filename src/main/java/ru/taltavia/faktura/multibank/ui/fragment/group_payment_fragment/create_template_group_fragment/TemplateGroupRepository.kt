/*
 * Wraps the template group API calls. Before each request it hands a parameter map to
 * ApiProvider.setParameters. For creation, that map comes from the group info's toParameters. For
 * listing, the caller's map is both handed to ApiProvider and passed to the request.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import javax.inject.Inject
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.network.ApiTemplateGroup
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SetTemplateGroupRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplateGroupsObj

class TemplateGroupRepository @Inject constructor(
    private val api: ApiTemplateGroup
) {
    suspend fun createTemplateGroup(body: SetTemplateGroupRequestBody): ApiResponse<TemplateGroupTO> {
        val queryMap = body.`object`.info.toParameters()
        // Set before the request, so the parameters are in place when setTemplateGroup runs.
        ApiProvider.setParameters(queryMap)
        return api.setTemplateGroup(body)
    }

    suspend fun getTemplateGroups(parameters: Map<String, String>): ApiResponse<TemplateGroupsObj> {
        ApiProvider.setParameters(parameters)
        // The same map is used for both steps, so the caller does not need to set it separately.
        return api.getTemplateGroups(parameters)
    }
}
