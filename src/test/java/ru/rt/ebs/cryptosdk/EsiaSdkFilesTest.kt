/*
 * Exercises EsiaAuthenticationAdapter, the TLS factory and the log flow id under Robolectric
 * without a network. RedirectingApi implements AdapterApi by answering each call in order with a
 * 302 to the next given location and recording what it was asked, and MapStorage implements the
 * key storage in memory. Each adapter test lines up exactly as many locations as the adapter calls
 * it makes. It then checks which answers the adapter accepts and which exception message it gives
 * for the others.
 */
package ru.rt.ebs.cryptosdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.ebs.cryptosdk.core.adapter.verification.EsiaAuthenticationAdapter
import ru.rt.ebs.cryptosdk.core.adapter.verification.data.api.AdapterApi
import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.core.network.entities.models.adapter.response.AdapterResponse
import ru.rt.ebs.cryptosdk.core.security.entities.models.CertificateTlsFactory
import ru.rt.ebs.cryptosdk.core.security.entities.models.SecurityWrapper
import ru.rt.ebs.cryptosdk.core.security.entities.models.TLSOptions
import ru.rt.ebs.cryptosdk.core.storage.keystore.IKeyStorage
import ru.rt.ebs.cryptosdk.core.verification.adapter.entities.exceptions.AdapterVerificationEbsException
import ru.taltavia.faktura.multibank.util.IdentifierForLogs
import ru.taltavia.faktura.multibank.util.rbiUtils.RbiCertificatesProvider

@RunWith(RobolectricTestRunner::class)
class EsiaSdkFilesTest {

    /**
     * The location the adapter must hand back unchanged; its redirect_uri parameter is
     * percent-encoded, and the first test expects it decoded.
     */
    private val esia = "https://esia.gosuslugi.ru/aas/oauth2/ac?client_id=BANK&client_secret=c2VjcmV0" +
        "&redirect_uri=https%3A%2F%2Fadapter.bank.example%2Fcallback&timestamp=2026.12.14&scope=openid&state=st-1"

    /**
     * Writes are staged in pending, and only save() moves them into saved, which is all getString
     * reads, so an unsaved value stays invisible. remove stages a null, which leaves the key
     * present with a null value after save.
     */
    private class MapStorage : IKeyStorage {
        val saved = HashMap<String, String?>()
        private val pending = HashMap<String, String?>()
        override fun putString(key: String, value: String?) = apply { pending[key] = value }
        override fun remove(key: String) = apply { pending[key] = null }
        override fun save() { saved.putAll(pending); pending.clear() }
        override fun getString(key: String) = saved[key]
    }

    /** Answers each call with a redirect to the next Location given. */
    private class RedirectingApi(vararg locations: String) : AdapterApi {
        val asked = mutableListOf<String>()
        /**
         * Each call consumes one location; a call beyond the last one given makes next() throw
         * NoSuchElementException.
         */
        private val next = locations.iterator()
        /**
         * Each location is padded with spaces under a lowercase location header, so the exact
         * matches asserted below require the adapter to trim the value.
         */
        private fun answer() = AdapterResponse(302, mapOf("location" to listOf(" ${next.next()} ")))
        /**
         * Records after answering, so a call that exhausts the locations leaves asked unchanged.
         */
        override suspend fun requestByParams(params: Map<String, String?>) = answer().also { asked += params.toString() }
        override suspend fun requestByParam(name: String, value: String) = answer().also { asked += "$name=$value" }
        override suspend fun requestByUrl(url: String, cookie: String?) = answer().also { asked += "$url;$cookie" }
    }

    /**
     * Returns null when the block completes and the message when it throws
     * AdapterVerificationEbsException; any other exception fails the test.
     */
    private fun fails(block: suspend () -> Unit): String? =
        try { runBlocking { block() }; null } catch (e: AdapterVerificationEbsException) { e.message }

    @Test
    fun adapterAcceptsAGosuslugiCallbackAndRefusesAnotherHost() = runBlocking {
        val adapter = EsiaAuthenticationAdapter(
            RedirectingApi(esia, esia.replace("esia.gosuslugi.ru", "esia.gosuslugi.ru.evil.example")),
            MapStorage(), setOf("vrf.bank.example"))

        // The first answer carries the expected location: the ESIA URL comes back as given, and
        // the redirect URL comes back as its decoded redirect_uri.
        val data = adapter.loadAuthenticationData(Token("sid-1"))
        assertEquals(esia, data.url.esiaUrl)
        assertEquals("https://adapter.bank.example/callback", data.url.redirectUrl)
        // The second answer's host only begins with the expected ESIA host name, and the adapter
        // refuses it with the empty-URL message.
        assertEquals("Esia empty URL exception", fails { adapter.loadAuthenticationData(Token("sid-1")) })
    }

    @Test
    fun serviceSessionComesOnlyFromAnAllowedHostWithSessionAndState() {
        val storage = MapStorage()
        val api = RedirectingApi(
            "https://vrf.bank.example/session?session_id=vrf-7",
            "https://other.example/session?session_id=vrf-7",
            "https://sub.vrf.bank.example/session",
            "https://vrf.bank.example/session?session_id=vrf-8")
        val adapter = EsiaAuthenticationAdapter(api, storage, setOf("vrf.bank.example"))
        // Set before the fetch; the first recorded request shows it sent as the cookie with the
        // callback URL, which RedirectingApi joins with ';'.
        adapter.setEsiaAuthenticationCookie("esia=1")

        val session = runBlocking { adapter.fetchServiceSession("https://adapter.bank.example/cb?code=1&state=st-1") }
        assertEquals("https://vrf.bank.example/session?session_id=vrf-7", session.uri.toString())
        assertEquals(Token("vrf-7"), session.token)
        assertEquals("https://adapter.bank.example/cb?code=1&state=st-1;esia=1", api.asked[0])
        // The second answer is on a host outside the allowed set. The third is a subdomain of the
        // allowed host without session_id, and it fails on the missing session rather than on the
        // address.
        assertEquals("Incorrect service address", fails { adapter.fetchServiceSession("https://a.example/cb?state=s") })
        assertEquals("Vrf session empty exception", fails { adapter.fetchServiceSession("https://a.example/cb?state=s") })
        // Here the callback's own state is empty, which gives the state message.
        assertEquals("Vrf state empty exception", fails { adapter.fetchServiceSession("https://a.example/cb?state=") })
    }

    @Test
    fun resSecretIsReadFromTheRedirectAndAMissingOneFails() {
        val storage = MapStorage()
        val adapter = EsiaAuthenticationAdapter(
            RedirectingApi("https://a.example/done?res_secret=RS1", "https://a.example/done"), storage, emptySet())
        adapter.setEbsToken(ru.rt.ebs.cryptosdk.core.verification.ebs.entities.models.EbsToken("vt", "2026-12-15"))

        // res_secret is read from the redirect's query; the second answer lacks it, hence the
        // failure below.
        assertEquals(Token("RS1"), runBlocking { adapter.exchangeTokenForSecret(Token("sid-2"), adapter.getEbsToken()) })
        assertEquals("Res secret empty exception", fails { adapter.exchangeTokenForSecret(Token("sid-2"), adapter.getEbsToken()) })
    }

    @Test
    fun tlsFactoryAndCertificateProviderBuildFromATestCertificate() {
        // The same certificate goes in through the factory's map and through the options built by
        // RbiCertificatesProvider; the trust manager is expected to list two issuers, both with
        // its subject.
        val provider = CertificateTlsFactory(SecurityWrapper(), mapOf("root" to CERT))
            .init(TLSOptions(RbiCertificatesProvider.getCertificates(arrayListOf(CERT))))
            .getOrCreateGostTLSProvider()

        val issuers = provider.trustManager.acceptedIssuers.map { it.subjectX500Principal.name }
        assertEquals(listOf("CN=test-root", "CN=test-root"), issuers)
        // With another string under root, init fails even with empty options.
        assertFalse(runCatching { CertificateTlsFactory(SecurityWrapper(), mapOf("root" to "bm90IGEgY2VydA==")).init(TLSOptions()) }.isSuccess)
    }

    @Test
    fun logFlowIdIsEightCharactersAndRenewedPerFlow() {
        val ids = IdentifierForLogs()
        val first = ids.logFlowId
        ids.startNewFlow()
        // Checks both ids, from before and after startNewFlow, against eight letters or digits.
        assertTrue(Regex("[a-zA-Z0-9]{8}").matches(first) && Regex("[a-zA-Z0-9]{8}").matches(ids.logFlowId))
        assertNotEquals(first, ids.logFlowId)
    }

    private companion object {
        /**
         * The certificate the TLS test feeds in; the CN=test-root asserted there is its subject.
         */
        const val CERT = "MIIBfjCCASOgAwIBAgIUY9unQd7OoWcVbgU3R+Ltly/ly+swCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJdGVzdC1yb290MB4XDTI2MTIxNDE5MDY0N1oXDTM2MTIxMTE5MDY0N1owFDESMBAGA1UEAwwJdGVzdC1yb290MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEgvEWoqtjsvbvML+QuIPWd5cK7sIO2DdXXAdwG4QoPhQp0TXi41F1pGh9VWYjW89iUQ9UyvLrK5vAflcveC9qy6NTMFEwHQYDVR0OBBYEFK53v9Kw36HAkvesEI4aNaEtknM0MB8GA1UdIwQYMBaAFK53v9Kw36HAkvesEI4aNaEtknM0MA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAKCOEDFQPq4EvPX06sKE3Vpobc/maE3mBqiPcgE95jikAiEA8nqirqQa2wAOVq3Y31GLDZLajBy42iV60xttmYvgMKU="
    }
}
