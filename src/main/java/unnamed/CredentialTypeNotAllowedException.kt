/*
 * Credential exception fixed to the androidx TYPE_NOT_ALLOWED_ERROR type; its empty companion
 * allows companion extensions.
 */
package unnamed

class CredentialTypeNotAllowedException : BaseCredentialException("androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {
    companion object
}
