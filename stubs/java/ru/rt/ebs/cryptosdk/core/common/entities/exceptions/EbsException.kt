// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): an SDK failure with its error code.
package ru.rt.ebs.cryptosdk.core.common.entities.exceptions

open class EbsException(val errorCode: String, message: String? = null) : Exception(message ?: errorCode)
