/*
 * A change of a list, entry by entry, and a list event named by a string, as ListUpdateListener
 * receives them.
 */
package unnamed

class ListDiff {
    class DiffEntry
}

class StringEvent(val value: String)
