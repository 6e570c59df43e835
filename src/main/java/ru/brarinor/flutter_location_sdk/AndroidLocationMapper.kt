/*
 * Maps platform fixes to the SDK's, with the spoofing check; a fix it can't map is logged and
 * dropped.
 */
package ru.brarinor.flutter_location_sdk

import io.reactivex.Maybe
import ru.yandex.taxi.locationsdk.core.api.Location
import unnamed.LocationMapper
import unnamed.LocationSpoofingDetector
import unnamed.SdkLogger
import unnamed.TimeProvider

class AndroidLocationMapper(
    private val timeProvider: TimeProvider,
    private val logger: SdkLogger,
    private val spoofingDetector: LocationSpoofingDetector,
) {
    fun map(location: android.location.Location): Maybe<Location.InputLocation.AndroidLocation> = try {
        Maybe.just(LocationMapper.toInputLocation(location, timeProvider, spoofingDetector))
    } catch (e: IllegalArgumentException) {
        logger.e("AndroidLocationMapper", e)
        Maybe.empty()
    }
}
