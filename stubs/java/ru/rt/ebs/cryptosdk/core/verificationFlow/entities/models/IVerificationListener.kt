// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): the outcome of a verification.
package ru.rt.ebs.cryptosdk.core.verificationFlow.entities.models

import ru.rt.ebs.cryptosdk.core.common.entities.models.Token

interface IVerificationListener {
    fun onSuccess(cookieVrf: Token)
    fun onError(exception: Throwable)
    fun onCancel()
}
