/*
 * Keeps a collection view's items.
 */
package unnamed

class DivCollectionHolderDelegate : DivCollectionHolder {
    override var items: List<DivItem>? = null
}
