/*
 * Error type that fixes androidx.credentials.TYPE_NAMESPACE_ERROR as its CredentialDomError type
 * string.
 */
package unnamed

class CredentialNamespaceError : CredentialDomError("androidx.credentials.TYPE_NAMESPACE_ERROR") {
    companion object {
    }
}
