/*
 * Checks the locker's cartridge certificate (pem) against the system CA certificate and the root
 * certificate: each is issued by and signed with the key of the next, both CAs are CAs, and the root
 * signs itself. With check set, each must also be within its validity dates. A text that is not an
 * X.509 certificate throws CertificateException.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object CertValidator {
    @Throws(CertificateException::class)
    fun validate(check: Boolean, systemCert: String, pem: String, rootCert: String): Boolean {
        val root = parse(rootCert)
        val system = parse(systemCert)
        val cartridge = parse(pem)
        if (system.basicConstraints < 0 || root.basicConstraints < 0) return false
        for ((cert, issuer) in listOf(cartridge to system, system to root, root to root)) {
            if (cert.issuerX500Principal != issuer.subjectX500Principal) return false
            try {
                cert.verify(issuer.publicKey)
                if (check) cert.checkValidity()
            } catch (e: GeneralSecurityException) {
                return false
            }
        }
        return true
    }

    private fun parse(pem: String) =
        CertificateFactory.getInstance("X.509").generateCertificate(pem.byteInputStream()) as X509Certificate
}
