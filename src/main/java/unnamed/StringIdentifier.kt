/*
 * Wraps a string as a BaseId and adds no behavior of its own.
 */
package unnamed

internal class StringIdentifier(id: String) : BaseId(id)
