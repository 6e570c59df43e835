/*
 * Receives list change callbacks. Item-level calls carry the item as Any? along with its
 * ListDiff.DiffEntry, list-level calls carry only the entry, and there are also clear, release and
 * string-event hooks.
 */
package unnamed

internal interface ListUpdateListener {
    fun clear()
    fun insert(t: Any?, diffEntry: ListDiff.DiffEntry?)
    fun notifyDiffUpdate(t: Any?, diffEntry: ListDiff.DiffEntry?)
    fun onItemUpdated(t: Any?, diffEntry: ListDiff.DiffEntry?)
    fun onItemMoved(t: Any?, diffEntry: ListDiff.DiffEntry?)
    fun onListChanged(diffEntry: ListDiff.DiffEntry?)
    fun onListEvent(event: StringEvent?)
    fun onListLoaded(diffEntry: ListDiff.DiffEntry?)
    fun onListReset(diffEntry: ListDiff.DiffEntry?)
    fun release()
    fun removeAt(t: Any?, diffEntry: ListDiff.DiffEntry?)
}
