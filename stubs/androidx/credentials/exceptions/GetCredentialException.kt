// Stand-in for androidx.credentials.exceptions (an AAR): a failed get, with its type.
package androidx.credentials.exceptions

abstract class GetCredentialException(val type: String, val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString())
