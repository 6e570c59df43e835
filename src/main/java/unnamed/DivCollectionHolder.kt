/*
 * A view that holds the items of a div collection.
 */
package unnamed

interface DivCollectionHolder {
    var items: List<DivItem>?
}
