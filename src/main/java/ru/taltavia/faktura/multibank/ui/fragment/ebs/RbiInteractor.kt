/*
 * Gathers the steps of a verification behind one object that carries the log flow id.
 * getTokenAndParams starts a new flow and asks the bank for the token and parameters. initEbs,
 * startVerification and releaseEbs pass straight through to EbsCryptoSdk. logAction reads the flow
 * id at each call, so actions logged after getTokenAndParams belong to the flow it started.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import ru.rt.ebs.cryptosdk.EbsCryptoSdk
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.navigation.models.VerificationLauncher
import ru.taltavia.faktura.multibank.model.RbiGetInitTokenAndParamsResponse
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiRbi
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.storage.DataManagerStorage
import ru.taltavia.faktura.multibank.util.IdentifierForLogs
import ru.taltavia.faktura.multibank.util.LogRbiAction
import ru.taltavia.faktura.multibank.util.rbiUtils.RbiCertificatesProvider

/**
 * Identity verification: the bank's token and parameters, the EBS SDK's set-up, start and release,
 * and the action log under the current log flow.
 */
class RbiInteractor(
    private val identifierForLogs: IdentifierForLogs,
    private val apiProvider: ApiProvider = DataManagerStorage.instance,
) {
    /** A verification starts a new log flow; the bank opens a verification session for it. */
    suspend fun getTokenAndParams(): ApiResponse<RbiGetInitTokenAndParamsResponse> {
        // Runs before the fields are built, so the flow id sent below is the new one.
        identifierForLogs.startNewFlow()
        val fields = ApiProvider.generateCommonInfo()
        fields[IdentifierForLogs.IDENTIFIER_PARAMETER_NAME] = identifierForLogs.logFlowId
        return ApiRbi.create().getTokenAndParams(fields)
    }

    fun initEbs(token: String, certificates: ArrayList<String>) {
        // The certificate strings go through RbiCertificatesProvider before EbsCryptoSdk.init gets
        // them with the token.
        EbsCryptoSdk.init(token, RbiCertificatesProvider.getCertificates(certificates))
    }

    /**
     * All eight arguments go to EbsCryptoSdk.startVerification unchanged and in the same order,
     * and its result is returned.
     */
    fun startVerification(
        sid: Token,
        adapterApiUri: URI,
        adapterFlag: Boolean,
        consumerApiUri: URI,
        consumerApiToken: Token,
        consumerFlag: Boolean,
        port: Int,
        launcher: VerificationLauncher,
    ) = EbsCryptoSdk.startVerification(
        sid, adapterApiUri, adapterFlag, consumerApiUri, consumerApiToken, consumerFlag, port, launcher
    )

    fun releaseEbs() = EbsCryptoSdk.release()

    fun logAction(scope: CoroutineScope, message: String, erpActionType: String? = null) =
        LogRbiAction.sendAction(scope, message, erpActionType, identifierForLogs.logFlowId)
}
