// Stand-in for androidx.credentials.GetCredentialRequest (an AAR).
package androidx.credentials

open class GetCredentialRequest
