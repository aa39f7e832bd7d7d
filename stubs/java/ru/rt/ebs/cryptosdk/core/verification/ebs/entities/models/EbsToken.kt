// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): the verification token and its expiry.
package ru.rt.ebs.cryptosdk.core.verification.ebs.entities.models

data class EbsToken(val verificationToken: String?, val tokenExpires: String?)
