/*
 * An identifier held as a string.
 */
package unnamed

open class BaseId(val id: String)
