package ru.taltavia.faktura.multibank.util.rbiUtils

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Converts raw certificate strings to X509Certificate.
 */
internal object RbiCertificatesProvider {

    /**
     * One factory instance is shared by every conversion.
     */
    private val certificateFactory = CertificateFactory.getInstance("X.509")

    /**
     * Converts certificates
     *
     * @param certificates Raw certificates
     * @return Converted certificates
     */
    fun getCertificates(certificates: ArrayList<String>): List<X509Certificate> {
        return certificates.map {
            // Each input string holds only the certificate body; the PEM header and footer lines
            // are added so the X.509 factory can parse it.
            createCertificate(
                "${BEGIN_CERTIFICATE}\n$it\n${END_CERTIFICATE}"
            )
        }
    }

    /**
     * Creates X509Certificate from raw certificate.
     * @param cert Raw certificate
     * @return Converted X509Certificate
     */
    private fun createCertificate(cert: String): X509Certificate {
        val certStream = ByteArrayInputStream(cert.toByteArray())
        // Malformed input throws CertificateException, which fails the whole list.
        return certificateFactory.generateCertificate(certStream) as X509Certificate
    }

    private const val BEGIN_CERTIFICATE = "-----BEGIN CERTIFICATE-----"
    private const val END_CERTIFICATE = "-----END CERTIFICATE-----"
}
