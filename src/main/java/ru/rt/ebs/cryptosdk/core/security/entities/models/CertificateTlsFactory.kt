/*
 * Decodes base64 root certificates into X509 objects and passes them, with the option
 * certificates, to the security wrapper, which builds a TLS provider once and caches it.
 */
package ru.rt.ebs.cryptosdk.core.security.entities.models

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal class CertificateTlsFactory(
    private val securityWrapper: SecurityWrapper,
    private val rootCertificates: Map<String, String>,
) : ITLSFactory {

    private var tlsConfig = TLSCertificateConfig()
    private var tlsProvider: ITLSProvider? = null

    /**
     * The provider is built from the config held at the first call; a later init replaces
     * tlsConfig but not this cached provider.
     */
    override fun getOrCreateGostTLSProvider(): ITLSProvider {
        if (tlsProvider == null) {
            tlsProvider = securityWrapper.createTlsProvider(tlsConfig)
        }
        return tlsProvider!!
    }

    override fun init(tlsOptions: TLSOptions): ITLSFactory {
        // Map keys are unused, and each value must decode to one X.509 certificate.
        val caRoots = rootCertificates.entries.map {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            certificateFactory.generateCertificate(ByteArrayInputStream(Base64.decode(it.value, Base64.CRLF))) as X509Certificate
        }
        tlsConfig = TLSCertificateConfig(caRoots, tlsOptions.certificates)
        return this
    }
}
