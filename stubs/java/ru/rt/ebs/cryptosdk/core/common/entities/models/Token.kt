// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): a token or session id value.
package ru.rt.ebs.cryptosdk.core.common.entities.models

data class Token(val value: String)
