/*
 * Collects the SDK's locations into a batch that Dart reads: lastBatch holds the locations since
 * the last clearLastBatch (at most the configured size), awaitForData completes once it has any.
 */
package ru.yandex.taxi.locationsdk.core.api

import io.reactivex.Completable

interface LocationAccumulator {
    val lastBatch: List<Location>
    fun awaitForData(): Completable
    fun clearLastBatch()
}
