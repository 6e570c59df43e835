// Stand-in for androidx.credentials.CredentialManagerCallback (an AAR).
package androidx.credentials

interface CredentialManagerCallback<R, E : Any> {
    fun onResult(result: R)
    fun onError(e: E)
}
