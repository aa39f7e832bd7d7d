/*
 * Runs a two-step flow that a fragment observes. First it fetches the init token and parameters
 * through rbiInteractor and reports Progress, Success or Error on a private LiveData. Then it
 * starts the EBS SDK with the stored parameters and begins verification through the launcher,
 * publishing the outcome on verificationLiveData. The SDK reports back through the listener. Both
 * a successful fetch and createVerificationLauncher must come before initEbsAndStartVerification,
 * or that call reports an Error.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.model.Instruction
import ru.taltavia.faktura.multibank.model.RbiGetInitTokenAndParamsResponse
import ru.taltavia.faktura.multibank.util.rbiUtils.RbiCustomLogger
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.rt.ebs.cryptosdk.EbsCryptoSdk
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.core.verificationFlow.entities.models.IVerificationListener
import ru.rt.ebs.cryptosdk.navigation.models.VerificationLauncher

class RbiStartingFragmentViewModel(private val rbiInteractor: RbiInteractor) : ViewModel() {

    private val liveData: MutableLiveData<TokenAndParamsResult> = MutableLiveData()
    val verificationLiveData: MutableLiveData<ResultVerification> = MutableLiveData()
    /**
     * Holds the fetch in flight; a new getTokenAndParams cancels it so only the latest request
     * writes a result.
     */
    private var job: Job? = null
    var launcher: VerificationLauncher? = null
    /**
     * Set only when a fetch returns resultCode 0 and kept until the next such success; read by the
     * verification start and by the listener's onSuccess.
     */
    private var tokenAndParams: RbiGetInitTokenAndParamsResponse? = null
    private var verificationJob: Job? = null

    /**
     * Receives the SDK's verification outcome. Each of the three callbacks publishes a state with
     * setValue, so LiveData requires them on the main thread, logs it and releases the EBS SDK.
     * Without stored parameters, useQuestionnaires falls back to false.
     */
    private val listener = object : IVerificationListener {
        override fun onSuccess(cookieVrf: Token) {
            verificationLiveData.value = ResultVerification.Success(cookieVrf.value, tokenAndParams?.useQuestionnaires ?: false)
            rbiInteractor.logAction(viewModelScope, "Inside SDK. Verification successful. cookieVrf is received.")
            rbiInteractor.releaseEbs()
        }

        override fun onError(exception: Throwable) {
            verificationLiveData.value = ResultVerification.Error(exception)
            rbiInteractor.logAction(viewModelScope, "Inside SDK. Verification error. Exception: ${exception.localizedMessage}")
            rbiInteractor.releaseEbs()
        }

        override fun onCancel() {
            verificationLiveData.value = ResultVerification.Cancel
            rbiInteractor.logAction(viewModelScope, "Inside SDK. Verification canceled.")
            rbiInteractor.releaseEbs()
        }
    }

    fun observeViewModel(owner: LifecycleOwner, observer: Observer<TokenAndParamsResult>) {
        liveData.observe(owner, observer)
    }

    fun observeVerificationResult(owner: LifecycleOwner, observer: Observer<ResultVerification>) {
        verificationLiveData.observe(owner, observer)
    }

    /**
     * The launcher is bound to the given registry and owner and reports to the listener;
     * initEbsAndStartVerification refuses to run while it is null.
     */
    fun createVerificationLauncher(activityResultRegistry: ActivityResultRegistry, lifecycleOwner: LifecycleOwner) {
        launcher = EbsCryptoSdk.createVerificationLauncher(activityResultRegistry, lifecycleOwner, listener)
    }

    fun getTokenAndParams() {
        // Progress is set synchronously, before the request starts, so observers see it at once.
        liveData.value = TokenAndParamsResult.Progress
        job?.cancel()
        job = viewModelScope.launch {
            try {
                val response = rbiInteractor.getTokenAndParams()
                if (response.resultCode == 0) {
                    // A zero result code is taken to mean the object has this type; any other type
                    // throws ClassCastException, which the outer catch turns into an Error.
                    val tokenAndParams = response.`object` as RbiGetInitTokenAndParamsResponse
                    this@RbiStartingFragmentViewModel.tokenAndParams = tokenAndParams
                    val officialBankName = tokenAndParams.officialBankName
                    val instructions = tokenAndParams.instructions
                    liveData.value = TokenAndParamsResult.Success(officialBankName, instructions)
                } else {
                    try {
                        // Without a raw body, or when it carries no error, the answer's own code
                        // and message make the Error.
                        if (response.raw != null) ErrorHandler.processErrors(response.raw)
                        throw CustomRequestException(response.resultCode, response.message)
                    } catch (e: CustomRequestException) {
                        liveData.value = TokenAndParamsResult.Error(e)
                    }
                }
            } catch (e: Exception) {
                // Cancellation comes from a newer request replacing this one, so it is dropped
                // instead of being shown as an error.
                if (e !is CancellationException) {
                    liveData.postValue(TokenAndParamsResult.Error(e))
                }
            }
        }
    }

    fun initEbsAndStartVerification() {
        verificationLiveData.value = ResultVerification.Progress
        verificationJob?.cancel()
        // Taking the parameters before launching keeps this run on one set even if a later fetch
        // replaces the field.
        val params = tokenAndParams
        verificationJob = viewModelScope.launch {
            try {
                // The logger is registered again on every call.
                EbsCryptoSdk.registerLogger(RbiCustomLogger())
                if (params != null && launcher != null) {
                    rbiInteractor.initEbs(params.token, params.certificates)
                    rbiInteractor.logAction(viewModelScope, "Success initialization SDK")
                    val sid = Token(params.sid)
                    // URI parsing throws URISyntaxException on a malformed address, which ends in
                    // an Error state below.
                    val adapterApiUri = URI(params.adapterApiUri)
                    val consumerApiUri = URI(params.consumerApiUri)
                    val consumerApiToken = Token(params.consumerApiToken)
                    // The null check above covers launcher, but because it is a var it is read
                    // again here with !!.
                    rbiInteractor.startVerification(
                        sid,
                        adapterApiUri,
                        true,
                        consumerApiUri,
                        consumerApiToken,
                        false,
                        8896,
                        launcher!!
                    )
                    // The outcome is not known here; it arrives later through the listener.
                    rbiInteractor.logAction(viewModelScope, "Start verification", "start_verification")
                } else {
                    verificationLiveData.value =
                        ResultVerification.Error(Throwable("Error: incorrect parameters or launcher"))
                    rbiInteractor.logAction(viewModelScope, "Error: incorrect parameters or launcher")
                }
            } catch (e: Exception) {
                // A cancelled start, caused by a newer call, posts nothing and logs nothing.
                if (e !is CancellationException) {
                    verificationLiveData.postValue(ResultVerification.Error(e))
                    rbiInteractor.logAction(viewModelScope, "Outside SDK. Error init or start verification. Exception: ${e.localizedMessage}")
                }
            }
        }
    }

    fun releaseSdk() {
        // Releases the SDK directly, apart from the release done in each listener callback.
        rbiInteractor.releaseEbs()
    }

    /**
     * Success carries the bank name and instructions shown before verification; Error wraps
     * whatever ended the fetch.
     */
    sealed class TokenAndParamsResult {
        class Success(
            val officialBankName: String,
            val instructions: List<Instruction>,
        ) : TokenAndParamsResult()

        object Progress : TokenAndParamsResult()
        class Error(val exception: Exception) : TokenAndParamsResult()
    }

    /**
     * Success carries the cookie token's string value along with the stored useQuestionnaires
     * flag.
     */
    sealed class ResultVerification {
        class Success(
            val cookieVrf: String,
            val useQuestionnaires: Boolean,
        ) : ResultVerification()

        object Progress : ResultVerification()
        class Error(val throwable: Throwable) : ResultVerification()
        object Cancel : ResultVerification()
    }
}
