package ru.taltavia.faktura.multibank.ui.fragment.ebs

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import ru.rt.ebs.cryptosdk.EbsCryptoSdk
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.navigation.models.VerificationLauncher
import ru.taltavia.faktura.multibank.model.RbiGetInitTokenAndParamsResponse
import ru.taltavia.faktura.multibank.network.ApiProvider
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
    /** The server operation comes with the identity verification's work; until then it is refused. */
    suspend fun getTokenAndParams(): ApiResponse<RbiGetInitTokenAndParamsResponse> =
        throw UnsupportedOperationException("Identity verification is not available yet")

    fun initEbs(token: String, certificates: ArrayList<String>) {
        EbsCryptoSdk.init(token, RbiCertificatesProvider.getCertificates(certificates))
    }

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
