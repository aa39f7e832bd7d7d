/*
 * One form-field call; ApiTemplateGroup declares the same getTemplateGroups endpoint with the same
 * answer type.
 */
package ru.taltavia.faktura.multibank.network

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplateGroupsObj

/** The payments screen's template groups. */
interface ApiPaymentsWithTemplates {

    /**
     * Form body, so no stored parameters join the query.
     */
    @FormUrlEncoded
    @POST("json/getTemplateGroups")
    suspend fun getTemplateGroups(@FieldMap parameters: Map<String, String>): ApiResponse<TemplateGroupsObj>
}
