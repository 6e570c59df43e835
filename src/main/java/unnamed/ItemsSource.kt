/*
 * Sealed base for sources that expose a list of SourceItem, which each subclass supplies.
 */
package unnamed

sealed class ItemsSource {

    abstract val items: List<SourceItem>

    fun getOrNull(): List<SourceItem>? = items
}
