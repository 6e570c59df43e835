/*
 * A DOM error of the credential API, known by its type string.
 */
package unnamed

abstract class CredentialDomError(val type: String)
