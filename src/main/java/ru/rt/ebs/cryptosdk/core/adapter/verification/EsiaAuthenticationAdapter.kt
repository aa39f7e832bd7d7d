/*
 * Runs the verification steps against AdapterApi and keeps their state in IKeyStorage under fixed
 * "adapter." keys. Each network method sends one request, reads the response's Location header,
 * trims it and parses it as a URI. It then takes a query parameter from that URI, throwing
 * AdapterVerificationEbsException when the value is missing or rejected. Each setter writes its
 * values in one chain and calls save once, and the matching getter reads the same keys back.
 * fetchServiceSession sends the cookie stored by setEsiaAuthenticationCookie, so that cookie
 * should be set before it runs.
 */
package ru.rt.ebs.cryptosdk.core.adapter.verification

import android.net.Uri
import java.net.URI
import ru.rt.ebs.cryptosdk.core.adapter.verification.data.api.AdapterApi
import ru.rt.ebs.cryptosdk.core.common.entities.extensions.parseUri
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.core.http.response.extensions.getHeaders
import ru.rt.ebs.cryptosdk.core.http.response.extensions.getLocation
import ru.rt.ebs.cryptosdk.core.keystore.token.extensions.getToken
import ru.rt.ebs.cryptosdk.core.keystore.token.extensions.putToken
import ru.rt.ebs.cryptosdk.core.network.entities.models.adapter.response.AdapterResponse
import ru.rt.ebs.cryptosdk.core.storage.keystore.IKeyStorage
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.exceptions.AdapterVerificationEbsException
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models.EsiaAuthenticationData
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models.EsiaAuthenticationUrl
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.models.ServiceSession
import ru.rt.ebs.cryptosdk.core.verification.ebs.entities.models.EbsToken
import ru.rt.ebs.cryptosdk.core.verification.esia.entities.extensions.isValidCallbackUri

/**
 * allowedRedirectHosts is consulted only by isAllowedRedirectHost when fetchServiceSession checks
 * the redirect target; entries may be written with or without a leading dot.
 */
internal class EsiaAuthenticationAdapter(
    private val adapterApi: AdapterApi,
    private val keyStorage: IKeyStorage,
    private val allowedRedirectHosts: Set<String>
) : EsiaAuthenticationSource {

    /**
     * url!! throws before any key is written, so a null argument leaves storage untouched. The key
     * strings must stay identical to those in getEsiaAuthenticationUrl, or the stored pair cannot
     * be read back.
     */
    override suspend fun saveEsiaAuthenticationUrl(url: EsiaAuthenticationUrl?) {
        keyStorage.putString("adapter.esia_authentication_url_esia_url", url!!.esiaUrl)
            .putString("adapter.esia_authentication_url_reirect_url", url.redirectUrl)
            .save()
    }

    /**
     * The three values go as request parameters, and the secret comes back as the res_secret
     * parameter of the redirect Location, extracted by parseResSecret.
     */
    override suspend fun exchangeTokenForSecret(token: Token, ebsToken: EbsToken): Token {
        val response = adapterApi.requestByParams(
            mapOf(
                "verify_token" to ebsToken.verificationToken,
                "expired" to ebsToken.tokenExpires,
                "sid" to token.value
            )
        )

        return parseResSecret(response)
    }

    /**
     * The same response supplies both the validated authentication URL from its Location and its
     * full header set, returned together.
     */
    override suspend fun loadAuthenticationData(token: Token): EsiaAuthenticationData {
        val response = adapterApi.requestByParam("sid", token.value)
        val esiaAuthenticationUrl = parseEsiaAuthenticationUrl(response)
        val headers = response.getHeaders()

        return EsiaAuthenticationData(esiaAuthenticationUrl, headers)
    }

    /**
     * Uses the cookie passed in by the caller, unlike fetchServiceSession, which reads the stored
     * one.
     */
    override suspend fun fetchEsiaAuthenticationUrl(
        url: String,
        cookie: String
    ): EsiaAuthenticationUrl {
        val response = adapterApi.requestByUrl(url, cookie)

        return parseEsiaAuthenticationUrl(response)
    }

    override suspend fun fetchServiceSession(url: String): ServiceSession {
        val cookie = getEsiaAuthenticationCookie()
        val response = adapterApi.requestByUrl(url, cookie)
        val ebsSessionUrlStr = response.getLocation().trim()
        val vrfUrl = ebsSessionUrlStr.parseUri()
        // The host check runs before any parameter is read, so a redirect to a foreign host fails
        // even when it carries a session_id.
        if (vrfUrl.isAllowedRedirectHost().not()) {
            throw AdapterVerificationEbsException("Incorrect service address")
        }
        // An absent session_id becomes "", so the blank check below rejects both missing and
        // whitespace-only values.
        val vrfSession = vrfUrl.getQueryParameter("session_id") ?: ""
        if (vrfSession.isBlank()) {
            throw AdapterVerificationEbsException("Vrf session empty exception")
        }
        // The state is read from the incoming url, not from the redirect. It is only checked for
        // presence and is not part of the result.
        val authState = url.parseUri().getQueryParameter("state")
        if (authState.isNullOrBlank()) {
            throw AdapterVerificationEbsException("Vrf state empty exception")
        }

        return ServiceSession(URI.create(ebsSessionUrlStr), Token(vrfSession))
    }

    /**
     * Reads the two keys written together by setEbsToken.
     */
    override fun getEbsToken() = EbsToken(
        keyStorage.getString("adapter.ebs_token_token"),
        keyStorage.getString("adapter.ebs_token_expired_at"),
    )

    /**
     * Stored through the putToken/getToken extension pair under one key, so both sides must use
     * the same helper.
     */
    override fun getEbsSessionId() = keyStorage.getToken("adapter.ebs_session_id")

    override fun getEbsRedirectUrl() = keyStorage.getString("adapter.ebs_redirect_url")

    override fun getEsiaAuthenticationSessionRedirectUrl() =
        keyStorage.getString("adapter.esia_authentication_session_redirect_url")

    override fun getEsiaAuthenticationUrl() = EsiaAuthenticationUrl(
        keyStorage.getString("adapter.esia_authentication_url_esia_url"),
        keyStorage.getString("adapter.esia_authentication_url_reirect_url"),
    )

    override fun getEsiaAuthenticationCookie() = keyStorage.getString("adapter.esia_authentication_cookie")

    /**
     * Removing the key makes later getEbsRedirectUrl calls see whatever IKeyStorage returns for an
     * absent entry.
     */
    override fun removeEbsRedirectUrl() {
        keyStorage.remove("adapter.ebs_redirect_url").save()
    }

    override fun setEsiaAuthenticationSessionRedirectUrl(redirectUrl: String) {
        keyStorage.putString("adapter.esia_authentication_session_redirect_url", redirectUrl).save()
    }

    override fun setEsiaAuthenticationCookie(cookie: String) {
        keyStorage.putString("adapter.esia_authentication_cookie", cookie).save()
    }

    override fun setEbsSessionId(sessionId: Token) {
        keyStorage.putToken("adapter.ebs_session_id", sessionId).save()
    }

    override fun setEbsToken(ebsToken: EbsToken) {
        keyStorage.putString("adapter.ebs_token_token", ebsToken.verificationToken)
            .putString("adapter.ebs_token_expired_at", ebsToken.tokenExpires)
            .save()
    }

    override fun setEbsRedirectUrl(redirectUrl: String) {
        keyStorage.putString("adapter.ebs_redirect_url", redirectUrl).save()
    }

    /**
     * Ext values live under their own "adapter.ext_" keys, separate from
     * getEsiaAuthenticationUrl's pair, so setting one never overwrites the other.
     */
    override fun getExtEsiaAuthenticationUrl(): EsiaAuthenticationUrl {
        return EsiaAuthenticationUrl(
            keyStorage.getString("adapter.ext_esia_authentication_url_esia_url"),
            keyStorage.getString("adapter.ext_esia_authentication_url_reirect_url"),
        )
    }

    override fun setExtEsiaAuthenticationUrl(value: EsiaAuthenticationUrl) {
        keyStorage.putString("adapter.ext_esia_authentication_url_esia_url", value.esiaUrl)
            .putString("adapter.ext_esia_authentication_url_reirect_url", value.redirectUrl)
            .save()
    }

    override fun getExtEsiaAuthenticationRedirectUrl() =
        keyStorage.getString("adapter.ext_esia_authentication_redirect_url")

    override fun setExtEsiaAuthenticationRedirectUrl(redirectUrl: String) {
        keyStorage.putString("adapter.ext_esia_authentication_redirect_url", redirectUrl)
            .save()
    }

    /**
     * Same parsing as exchangeTokenForSecret, but the request is made to a given URL with an
     * explicit cookie.
     */
    override suspend fun fetchResSecret(
        url: String,
        cookie: String
    ): Token {
        val response = adapterApi.requestByUrl(url, cookie)

        return parseResSecret(response)
    }

    private fun parseResSecret(response: AdapterResponse): Token {
        val value = response.getLocation().trim().parseUri().getQueryParameter("res_secret")

        // Only null or empty is rejected here; a whitespace-only res_secret passes and is wrapped
        // as a token, unlike the blank checks used for other parameters.
        if (value.isNullOrEmpty()) {
            throw AdapterVerificationEbsException("Res secret empty exception")
        }

        return Token(value)
    }

    /**
     * esiaUrl is the whole trimmed Location, not a part of it, and redirectUrl is its redirect_uri
     * parameter. isValidCallbackUri must pass before that parameter is read.
     */
    private fun parseEsiaAuthenticationUrl(response: AdapterResponse): EsiaAuthenticationUrl {
        val esiaUrl = response.getLocation().trim()
        val uri = esiaUrl.parseUri()
        if (!uri.isValidCallbackUri()) {
            throw AdapterVerificationEbsException("Esia empty URL exception")
        }
        val redirectUrl = uri.getQueryParameter("redirect_uri") ?: ""
        if (redirectUrl.isBlank()) {
            throw AdapterVerificationEbsException("Esia redirect empty URL exception")
        }

        return EsiaAuthenticationUrl(esiaUrl, redirectUrl)
    }

    // True when the host is one of the allowed hosts or a subdomain of one.
    private fun Uri.isAllowedRedirectHost(): Boolean {
        // A URI with no host is never allowed.
        val current = host ?: return false

        // For allowed "example.org" the suffix is ".example.org": "example.org" and
        // "a.example.org" match, but "badexample.org" does not. An entry ".example.org" is used as
        // the suffix unchanged.
        return allowedRedirectHosts.any { allowed ->
            current == allowed ||
                current.endsWith(if (allowed.startsWith(".")) allowed else ".$allowed")
        }
    }
}
