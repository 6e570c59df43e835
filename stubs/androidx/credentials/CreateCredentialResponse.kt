// Stand-in for androidx.credentials.CreateCredentialResponse (an AAR).
package androidx.credentials

open class CreateCredentialResponse
