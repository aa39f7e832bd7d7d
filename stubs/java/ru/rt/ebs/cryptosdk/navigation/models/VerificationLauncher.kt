// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): starts a verification through
// the activity-result registry it was registered on (EbsCryptoSdk.createVerificationLauncher).
package ru.rt.ebs.cryptosdk.navigation.models

import androidx.activity.result.ActivityResultLauncher
import java.net.URI
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token

class VerificationLauncher internal constructor(private val launcher: ActivityResultLauncher<Request>) {

    /** What one verification is asked with; sdkToken is the token given to EbsCryptoSdk.init. */
    data class Request(
        val sdkToken: String?,
        val sid: Token,
        val adapterApiUri: URI,
        val consumerApiUri: URI,
        val consumerApiToken: Token,
    )

    fun launch(request: Request) = launcher.launch(request)

    fun unregister() = launcher.unregister()
}
