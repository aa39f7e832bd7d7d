/*
 * The two calls use different kinds of body, which ApiProvider's interceptor treats differently.
 */
package ru.taltavia.faktura.multibank.network

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SetTemplateGroupRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplateGroupsObj

/** Template groups: create one (JSON body), list them (form fields). */
interface ApiTemplateGroup {

    /**
     * JSON body, so the parameters stored with setParameters are appended to this call's query.
     */
    @POST("json/setTemplateGroup")
    suspend fun setTemplateGroup(@Body body: SetTemplateGroupRequestBody): ApiResponse<TemplateGroupTO>

    /**
     * Form body, so no stored parameters are added; same endpoint and answer type as
     * ApiPaymentsWithTemplates.
     */
    @FormUrlEncoded
    @POST("json/getTemplateGroups")
    suspend fun getTemplateGroups(@FieldMap parameters: Map<String, String>): ApiResponse<TemplateGroupsObj>
}
