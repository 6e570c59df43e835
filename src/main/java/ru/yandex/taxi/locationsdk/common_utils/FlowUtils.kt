/*
 * Flow helpers of the SDK: filterWithPrevious keeps the first item and then each item that the
 * predicate accepts against the last item kept.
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
