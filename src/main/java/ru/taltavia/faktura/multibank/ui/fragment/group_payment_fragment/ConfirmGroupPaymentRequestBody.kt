/*
 * Plain data holders with no logic, built by the caller and sent as the body.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

/**
 * The JSON body that pays (or, with cancel, drops) a group's orders: the confirmation code, if
 * any, and each order with whether it is to be paid.
 */
data class ConfirmGroupPaymentRequestBody(
    val confirmationCode: String?,
    val requestObject: RequestObject,
) {
    /**
     * Only groupId may be null here; bankId, the orders and cancel are always set.
     */
    data class RequestObject(
        val groupId: String?,
        val bankId: String,
        val listOrderForSend: ArrayList<ListOrderForSend>,
        val cancel: Boolean,
    )
}
