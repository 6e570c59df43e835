/*
 * Handles the elements of a collection for a CollectionBase.
 */
package unnamed

interface ElementAdapter<E>
