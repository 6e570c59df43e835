// Stand-in for androidx.credentials.GetCredentialResponse (an AAR).
package androidx.credentials

open class GetCredentialResponse
