// Stand-in for androidx.credentials.CreateCredentialRequest (an AAR).
package androidx.credentials

open class CreateCredentialRequest
