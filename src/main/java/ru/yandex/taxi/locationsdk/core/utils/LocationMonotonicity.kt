package ru.yandex.taxi.locationsdk.core.utils

import kotlinx.coroutines.flow.Flow
import ru.yandex.taxi.locationsdk.common_utils.filterWithPrevious
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import unnamed.TimedLocation

/**
 * Passes only locations whose timestamp is strictly greater than the previous one,
 * as compared by [timestampSelector].
 */
fun <T : TimedLocation> Flow<T>.ensureStrictTimestampMonotonicity(
    timestampSelector: TimestampSelector
): Flow<T> = filterWithPrevious { prevLocation, location ->
    timestampSelector.compare(location.timestamp, prevLocation.timestamp) > 0
}

@JvmName("ensureStrictTimestampMonotonicityOf")
fun <T : TimedLocation> ensureStrictTimestampMonotonicity(locations: Flow<T>, timestampSelector: TimestampSelector) =
    locations.ensureStrictTimestampMonotonicity(timestampSelector)
