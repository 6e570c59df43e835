// Stand-in for androidx.credentials.exceptions (an AAR): a failed create, with its type.
package androidx.credentials.exceptions

abstract class CreateCredentialException(val type: String, val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString())
