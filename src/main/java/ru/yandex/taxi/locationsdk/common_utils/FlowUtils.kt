/*
 * Flow helpers of the SDK: filterWithPrevious keeps the first item and then each item that the
 * predicate accepts against the last item kept; flatMapIterable flattens; mergeMaps joins maps.
 */
package ru.yandex.taxi.locationsdk.common_utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.filterWithPrevious(predicate: (previous: T, item: T) -> Boolean): Flow<T> = flow {
    var previous: T? = null
    var hasPrevious = false
    collect { item ->
        @Suppress("UNCHECKED_CAST")
        if (!hasPrevious || predicate(previous as T, item)) {
            previous = item
            hasPrevious = true
            emit(item)
        }
    }
}

/** Emits every item of the iterable that transform gives for each item, in order. */
fun <T, R> Flow<T>.flatMapIterable(transform: suspend (T) -> Iterable<R>): Flow<R> = flow {
    collect { item -> transform(item).forEach { emit(it) } }
}

/** One map with every key of the maps; a key in several maps gets merge of its values, in order. */
fun <K, V> Sequence<Map<K, V>>.mergeMaps(merge: (V, V) -> V): Map<K, V> =
    fold(LinkedHashMap<K, V>()) { result, map ->
        map.forEach { (key, value) -> result[key] = result[key]?.let { merge(it, value) } ?: value }
        result
    }
