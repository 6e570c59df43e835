/*
 * String identifier type built on BaseId that adds no members of its own.
 */
package unnamed

class ExternalId(id: String) : BaseId(id) {
}
