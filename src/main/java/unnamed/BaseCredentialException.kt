/*
 * A credential failure, known by its type string.
 */
package unnamed

open class BaseCredentialException(val type: String, message: CharSequence? = null) :
    Exception(message?.toString())
