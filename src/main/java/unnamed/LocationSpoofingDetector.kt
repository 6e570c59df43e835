/*
 * Asks whether a platform fix at these coordinates is spoofed.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.SdkLocation

interface LocationSpoofingDetector {
    fun isSpoofed(type: SdkLocation.Source.Type, latDegrees: Double, lonDegrees: Double): Boolean
}

typealias SpoofingDetector = LocationSpoofingDetector
