/*
 * Builds the coroutine block that posts one action-log entry. Only when the returned lambda runs
 * are the common request fields gathered, the message, optional ERP action type and flow
 * identifier added, and the form posted on the IO dispatcher through a newly created Retrofit
 * service.
 */
package ru.taltavia.faktura.multibank.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.utils.FakturaLog

/**
 * Each map entry becomes one form-encoded field of the POST; the block never reads the response.
 */
private interface ActionLogApi {
    @FormUrlEncoded
    @POST("json/logRbiAction")
    suspend fun logRbiAction(@FieldMap parameters: Map<String, String>): ApiResponse<Any>
}

/**
 * The block that sends one verification step to the bank's action log (LogRbiAction.sendAction
 * launches it). A failed send is only logged: the step it reports goes on regardless.
 */
@Suppress("FunctionName")
fun SendActionBlock(actionMessage: String, erpActionType: String?, logFlowId: String): suspend CoroutineScope.() -> Unit = {
    val fields = ApiProvider.generateCommonInfo()
    fields["message"] = actionMessage
    erpActionType?.let { fields[LogRbiAction.ERP_ACTION_TYPE] = it }
    fields[IdentifierForLogs.IDENTIFIER_PARAMETER_NAME] = logFlowId
    try {
        withContext(Dispatchers.IO) {
            ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION)
                .create(ActionLogApi::class.java)
                .logRbiAction(fields)
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the launching scope stops the block instead of being logged
        // as a failed send.
        throw e
    } catch (e: Exception) {
        FakturaLog.d("LogRbiAction", e.message)
    }
}
