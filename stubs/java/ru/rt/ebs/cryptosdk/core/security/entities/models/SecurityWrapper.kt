// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): builds a TLS provider that trusts exactly the
// certificates of its config, on the platform's TLS.
package ru.rt.ebs.cryptosdk.core.security.entities.models

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SecurityWrapper {

    fun createTlsProvider(config: TLSCertificateConfig): ITLSProvider {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        (config.caRoots + config.certificates).forEachIndexed { i, certificate ->
            keyStore.setCertificateEntry("ca$i", certificate)
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        val trust = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }
        return object : ITLSProvider {
            override val trustManager: X509TrustManager = trust
            override val sslSocketFactory: SSLSocketFactory = context.socketFactory
        }
    }
}
