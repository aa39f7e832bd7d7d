// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): TLS set-up for the SDK's connections.
package ru.rt.ebs.cryptosdk.core.security.entities.models

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** Extra certificates to trust besides the SDK's root certificates. */
data class TLSOptions(val certificates: List<X509Certificate> = emptyList())

data class TLSCertificateConfig(
    val caRoots: List<X509Certificate> = emptyList(),
    val certificates: List<X509Certificate> = emptyList(),
)

interface ITLSProvider {
    val trustManager: X509TrustManager
    val sslSocketFactory: SSLSocketFactory
}

interface ITLSFactory {
    fun init(tlsOptions: TLSOptions): ITLSFactory
    fun getOrCreateGostTLSProvider(): ITLSProvider
}
