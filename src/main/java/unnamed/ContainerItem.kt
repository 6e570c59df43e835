/*
 * An item held by an ItemsContainer.
 */
package unnamed

interface ContainerItem
