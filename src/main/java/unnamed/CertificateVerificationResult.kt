/*
 * What CertificateSctVerifier concludes for a leaf certificate.
 */
package unnamed

internal interface CertificateVerificationResult
