/*
 * The result of checking one signed certificate timestamp, keyed by log id in
 * CertificateSctVerifier.verify.
 */
package unnamed

internal interface SctVerificationResult
