/*
 * Error type that fixes androidx.credentials.TYPE_DATA_CLONE_ERROR as its CredentialDomError type
 * string.
 */
package unnamed

class CredentialDataCloneError : CredentialDomError("androidx.credentials.TYPE_DATA_CLONE_ERROR") {
    companion object {
    }
}
