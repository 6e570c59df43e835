/*
 * The tag of a div layout.
 */
package unnamed

data class DivTag(val id: String)
