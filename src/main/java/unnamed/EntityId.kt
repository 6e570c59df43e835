/*
 * Identity of a stored entity.
 */
package unnamed

interface EntityId
