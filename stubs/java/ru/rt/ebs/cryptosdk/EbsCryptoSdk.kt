// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served). The real SDK runs a remote
// biometric verification; this one checks the session it is started with and reports the outcome
// to the listener through the activity-result registry: success carries the verified session id as
// the cookie, a missing init, session, consumer token or a malformed service address is an error.
package ru.rt.ebs.cryptosdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner
import java.net.URI
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicInteger
import ru.rt.ebs.cryptosdk.core.common.entities.exceptions.EbsException
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.core.logging.EventLoggerType
import ru.rt.ebs.cryptosdk.core.logging.IEbsLoggerClient
import ru.rt.ebs.cryptosdk.core.verificationFlow.entities.models.IVerificationListener
import ru.rt.ebs.cryptosdk.navigation.models.VerificationLauncher

object EbsCryptoSdk {

    private const val TAG = "EbsCryptoSdk"
    private val keys = AtomicInteger()
    private var logger: IEbsLoggerClient? = null
    private var sdkToken: String? = null
    private var certificates: List<X509Certificate> = emptyList()

    fun registerLogger(logger: IEbsLoggerClient) {
        this.logger = logger
    }

    fun init(token: String, certificates: List<X509Certificate>) {
        sdkToken = token
        this.certificates = certificates
        log(EventLoggerType.INFO, "init with ${certificates.size} certificate(s)")
    }

    fun release() {
        sdkToken = null
        certificates = emptyList()
        log(EventLoggerType.INFO, "released")
    }

    fun createVerificationLauncher(
        activityResultRegistry: ActivityResultRegistry,
        lifecycleOwner: LifecycleOwner,
        listener: IVerificationListener,
    ): VerificationLauncher = VerificationLauncher(
        activityResultRegistry.register("ebs_verification_${keys.incrementAndGet()}", lifecycleOwner, Contract) { result ->
            when (result) {
                is Result.Success -> listener.onSuccess(result.cookieVrf)
                is Result.Error -> listener.onError(result.exception)
                else -> listener.onCancel()
            }
        }
    )

    /** The flags and the port are taken as the app passes them; the stand-in opens no connection. */
    fun startVerification(
        sid: Token,
        adapterApiUri: URI,
        adapterFlag: Boolean,
        consumerApiUri: URI,
        consumerApiToken: Token,
        consumerFlag: Boolean,
        port: Int,
        launcher: VerificationLauncher,
    ) {
        log(EventLoggerType.INFO, "start verification")
        launcher.launch(VerificationLauncher.Request(sdkToken, sid, adapterApiUri, consumerApiUri, consumerApiToken))
    }

    private fun verify(request: VerificationLauncher.Request): Result {
        val problem = when {
            request.sdkToken.isNullOrBlank() -> "SDK_NOT_INITIALIZED"
            request.sid.value.isBlank() -> "SESSION_EMPTY"
            request.consumerApiToken.value.isBlank() -> "CONSUMER_TOKEN_EMPTY"
            !request.adapterApiUri.isServiceAddress() || !request.consumerApiUri.isServiceAddress() -> "INCORRECT_SERVICE_ADDRESS"
            else -> null
        }
        if (problem != null) {
            val exception = EbsException(problem)
            log(EventLoggerType.ERROR, problem, exception)
            return Result.Error(exception)
        }
        log(EventLoggerType.INFO, "verification successful")
        return Result.Success(request.sid)
    }

    private fun URI.isServiceAddress() = isAbsolute && (scheme == "https" || scheme == "http") && !host.isNullOrBlank()

    private fun log(type: EventLoggerType, message: String, throwable: Throwable? = null) {
        val client = logger ?: return
        if (type !in client.getEventLoggerTypes()) return
        when (type) {
            EventLoggerType.INFO -> client.info(TAG, message)
            EventLoggerType.DATA -> client.data(TAG, message)
            EventLoggerType.WARNING -> client.warning(TAG, message, throwable)
            EventLoggerType.ERROR -> client.error(TAG, throwable ?: EbsException(message))
        }
    }

    private sealed class Result {
        class Success(val cookieVrf: Token) : Result()
        class Error(val exception: Throwable) : Result()
        object Cancel : Result()
    }

    /** The outcome is known at launch, so the registry hands it back without starting an activity. */
    private object Contract : ActivityResultContract<VerificationLauncher.Request, Result>() {
        override fun createIntent(context: Context, input: VerificationLauncher.Request) =
            Intent("ru.rt.ebs.cryptosdk.VERIFY").setPackage(context.packageName)

        override fun getSynchronousResult(context: Context, input: VerificationLauncher.Request) =
            SynchronousResult(verify(input))

        override fun parseResult(resultCode: Int, intent: Intent?): Result = Result.Cancel
    }
}
