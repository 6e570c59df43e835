package ru.yandex.taxi.locationsdk.core.utils

import kotlinx.coroutines.flow.Flow
import ru.yandex.taxi.locationsdk.common_utils.filterWithPrevious
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import unnamed.TimedLocation

/**
 * Passes only locations whose timestamp is strictly greater than the previous one,
 * as compared by [timestampSelector].
 */
fun Flow<out TimedLocation>.ensureStrictTimestampMonotonicity(
    timestampSelector: TimestampSelector
): Flow<TimedLocation> = filterWithPrevious { prevLocation, location ->
    timestampSelector.compare(location.timestamp, prevLocation.timestamp) > 0
}
