/*
 * Wraps collections in read-only views; the set is copied first, the map is not.
 */
package unnamed

import java.util.Collections

fun <T> toUnmodifiableSet(set: Set<T>): Set<T> {
    return Collections.unmodifiableSet(set.toSet())
}

fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> {
    return Collections.unmodifiableMap(map)
}
