/*
 * Plain data holders with no logic; the field named object needs backticks because object is a
 * Kotlin keyword.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

/**
 * The JSON body that creates a template group: the confirmation code, if any, and the group with
 * its templates as "<templateId>#<position>" (and the address whose services it holds).
 */
data class SetTemplateGroupRequestBody(
    val code: String?,
    val `object`: RequestObject,
) {
    /**
     * address is null unless the caller gives one.
     */
    data class RequestObject(
        val info: TemplateGroupTO,
        val templates: ArrayList<String>,
        val address: String? = null,
    )
}
