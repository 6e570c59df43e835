/*
 * Items (open PDF documents or pages) kept under string ids until closed.
 */
package unnamed

import io.scer.pdfx.resources.RepositoryItemNotFoundException

open class ItemRepository<T : AutoCloseable> {
    private val items = LinkedHashMap<String, T>()

    fun set(id: String, item: T) {
        items[id] = item
    }

    @Throws(RepositoryItemNotFoundException::class)
    fun get(id: String): T = items[id] ?: throw RepositoryItemNotFoundException(id)

    open fun close(id: String) {
        items.remove(id)
    }

    /** Closes every item still held, then forgets them. */
    fun clear() {
        items.values.forEach { it.close() }
        items.clear()
    }
}
