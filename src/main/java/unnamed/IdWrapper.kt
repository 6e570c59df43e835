/*
 * Holds an EntityId and hands it back unchanged.
 */
package unnamed

internal class IdWrapper(private val id: EntityId) {
    fun getId() = id
}
