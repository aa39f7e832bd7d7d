// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): what the SDK asks of its ESIA adapter
// (EsiaAuthenticationAdapter is the SDK's own implementation, committed with the app).
package ru.rt.ebs.cryptosdk.core.adapter.verification

import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models.EsiaAuthenticationData
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models.EsiaAuthenticationUrl
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models.ServiceSession
import ru.rt.ebs.cryptosdk.core.verification.ebs.entities.models.EbsToken

internal interface EsiaAuthenticationSource {
    suspend fun saveEsiaAuthenticationUrl(url: EsiaAuthenticationUrl?)
    suspend fun exchangeTokenForSecret(token: Token, ebsToken: EbsToken): Token
    suspend fun loadAuthenticationData(token: Token): EsiaAuthenticationData
    suspend fun fetchEsiaAuthenticationUrl(url: String, cookie: String): EsiaAuthenticationUrl
    suspend fun fetchServiceSession(url: String): ServiceSession
    suspend fun fetchResSecret(url: String, cookie: String): Token
    fun getEbsToken(): EbsToken
    fun setEbsToken(ebsToken: EbsToken)
    fun getEbsSessionId(): Token?
    fun setEbsSessionId(sessionId: Token)
    fun getEbsRedirectUrl(): String?
    fun setEbsRedirectUrl(redirectUrl: String)
    fun removeEbsRedirectUrl()
    fun getEsiaAuthenticationSessionRedirectUrl(): String?
    fun setEsiaAuthenticationSessionRedirectUrl(redirectUrl: String)
    fun getEsiaAuthenticationUrl(): EsiaAuthenticationUrl
    fun getEsiaAuthenticationCookie(): String?
    fun setEsiaAuthenticationCookie(cookie: String)
    fun getExtEsiaAuthenticationUrl(): EsiaAuthenticationUrl
    fun setExtEsiaAuthenticationUrl(value: EsiaAuthenticationUrl)
    fun getExtEsiaAuthenticationRedirectUrl(): String?
    fun setExtEsiaAuthenticationRedirectUrl(redirectUrl: String)
}
