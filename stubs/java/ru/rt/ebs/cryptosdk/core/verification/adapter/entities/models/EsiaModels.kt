// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): ESIA authentication data and the service session.
package ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models

import java.net.URI
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token

data class EsiaAuthenticationUrl(val esiaUrl: String?, val redirectUrl: String?)

data class EsiaAuthenticationData(val url: EsiaAuthenticationUrl, val headers: Map<String, List<String>>)

data class ServiceSession(val uri: URI, val token: Token)
