// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): a failure in the exchange with the adapter service.
package ru.rt.ebs.cryptosdk.core.verification.adapter.entities.exceptions

import ru.rt.ebs.cryptosdk.core.common.entities.exceptions.EbsException

class AdapterVerificationEbsException(message: String) : EbsException(ERROR_CODE, message) {
    companion object {
        const val ERROR_CODE = "ADAPTER_VERIFICATION_ERROR"
    }
}
