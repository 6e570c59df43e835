/*
 * Judges a leaf certificate against SCT verification results keyed by string and returns one
 * certificate verdict.
 */
package unnamed

import java.security.cert.X509Certificate

internal fun interface CertificateSctVerifier {

    fun verify(leafCertificate: X509Certificate, sctResults: Map<String, SctVerificationResult>): CertificateVerificationResult
}
