/*
 * Checks that an ESIA callback URI comes from a host ending in .gosuslugi.ru, carries six
 * non-blank query parameters and has a redirect_uri with a non-blank host of its own. Any
 * exception while reading the URI counts as invalid, and a nullable-receiver extension forwards to
 * the same check.
 */
package ru.rt.ebs.cryptosdk.core.verification.esia.entities.extensions

import android.net.Uri

internal object EsiaRedirectValidator {

    @JvmStatic
    fun isValidCallbackUri(uri: Uri?): Boolean {
        if (uri == null) return false
        return try {
            // Both a missing host and a foreign host are rejected here
            val host = uri.host
            // The leading dot in the suffix rejects the bare gosuslugi.ru host, while
            // esia.gosuslugi.ru passes.
            if (host == null || !host.endsWith(".gosuslugi.ru")) return false

            val clientId = uri.getQueryParameter("client_id")
            if (clientId.isNullOrBlank()) return false

            val clientSecret = uri.getQueryParameter("client_secret")
            if (clientSecret.isNullOrBlank()) return false

            val redirectUri = uri.getQueryParameter("redirect_uri")
            if (redirectUri.isNullOrBlank()) return false

            val timestamp = uri.getQueryParameter("timestamp")
            if (timestamp.isNullOrBlank()) return false

            val scope = uri.getQueryParameter("scope")
            if (scope.isNullOrBlank()) return false

            val state = uri.getQueryParameter("state")
            if (state.isNullOrBlank()) return false

            // redirectUri must have a valid host
            val redirectHost = Uri.parse(redirectUri).host
            // A relative redirect_uri such as /cb parses with a null host and fails.
            !redirectHost.isNullOrBlank()
        } catch (e: Exception) {
            false
        }
    }
}
internal fun Uri?.isValidCallbackUri() = EsiaRedirectValidator.isValidCallbackUri(this)
