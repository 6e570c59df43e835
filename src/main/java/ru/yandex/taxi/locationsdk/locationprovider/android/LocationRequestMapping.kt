/*
 * Converts an AndroidLocationUpdatesRequest into the request types for the fused mobile-services
 * client and for the location manager, and tests whether two Location fixes match. The public
 * functions only delegate to private implementations. The fused path fills in a default interval
 * and keeps the quality as it is. The location-manager path drops the listen interval for PASSIVE
 * and always supplies a minimum interval when none is left.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android

import android.location.Location
import ru.yandex.taxi.locationsdk.locationprovider.android.impl.LocationManagerAdapter

public fun areSameLocation(old: Location, location: Location): Boolean = isSameLocation(old, location)

public fun AndroidLocationUpdatesRequest.toFusedClientRequest(): AndroidMobileServicesClientAdapter.Request =
    asFusedClientRequest()

public fun AndroidLocationUpdatesRequest.toLocationManagerRequest(): LocationManagerAdapter.Request =
    asLocationManagerRequest()

/**
 * Two fixes match only when provider, elapsedRealtimeNanos, latitude, longitude and accuracy are
 * all equal. Accuracy is read as nullable, so a fix without accuracy matches only another fix
 * without accuracy. Altitude, speed and bearing are ignored.
 */
private fun isSameLocation(old: Location, location: Location): Boolean {
    val oldAccuracy = if (old.hasAccuracy()) old.accuracy else null
    val newAccuracy = if (location.hasAccuracy()) location.accuracy else null

    return old.provider == location.provider &&
        old.elapsedRealtimeNanos == location.elapsedRealtimeNanos &&
        old.latitude == location.latitude &&
        old.longitude == location.longitude &&
        oldAccuracy == newAccuracy
}

private fun AndroidLocationUpdatesRequest.asFusedClientRequest(): AndroidMobileServicesClientAdapter.Request {
    // Only interval gets a default; a null minInterval passes through unchanged.
    val interval = interval ?: AndroidLocationUpdatesRequest.defaultInterval
    val minInterval = minInterval
    val minDistanceM = minDistanceM
    val priority = when (quality) {
        AndroidLocationUpdatesRequest.Quality.HIGH_ACCURACY -> {
            AndroidMobileServicesClientAdapter.Request.Priority.HIGH_ACCURACY
        }

        AndroidLocationUpdatesRequest.Quality.BALANCED_POWER_ACCURACY -> {
            AndroidMobileServicesClientAdapter.Request.Priority.BALANCED_POWER_ACCURACY
        }

        AndroidLocationUpdatesRequest.Quality.LOW_POWER -> {
            AndroidMobileServicesClientAdapter.Request.Priority.LOW_POWER
        }

        AndroidLocationUpdatesRequest.Quality.PASSIVE -> {
            AndroidMobileServicesClientAdapter.Request.Priority.PASSIVE
        }
    }

    return AndroidMobileServicesClientAdapter.Request(
        interval = interval,
        minInterval = minInterval,
        minDistanceM = minDistanceM,
        priority = priority
    )
}

private fun AndroidLocationUpdatesRequest.asLocationManagerRequest(): LocationManagerAdapter.Request {
    // PASSIVE always drops the listen interval, even when one was set; any other quality passes
    // interval through, which may be null.
    val listenInterval = if (quality == AndroidLocationUpdatesRequest.Quality.PASSIVE) {
        null
    } else {
        interval
    }
    // Without a listen interval a minimum interval is always required.
    val minInterval = if (listenInterval == null) {
        minInterval ?: interval ?: AndroidLocationUpdatesRequest.defaultMinInterval
    } else {
        minInterval
    }
    val minDistanceM = minDistanceM
    val quality = when (quality) {
        AndroidLocationUpdatesRequest.Quality.HIGH_ACCURACY -> {
            LocationManagerAdapter.Request.Quality.HIGH_ACCURACY
        }

        AndroidLocationUpdatesRequest.Quality.BALANCED_POWER_ACCURACY -> {
            LocationManagerAdapter.Request.Quality.BALANCED_POWER_ACCURACY
        }

        // Both map to LOW_POWER. PASSIVE stays distinct here only through the null listen interval
        // set above.
        AndroidLocationUpdatesRequest.Quality.LOW_POWER, AndroidLocationUpdatesRequest.Quality.PASSIVE -> {
            LocationManagerAdapter.Request.Quality.LOW_POWER
        }
    }

    // Unlike the fused request, this one carries providerType.
    return LocationManagerAdapter.Request(
        providerType = providerType,
        interval = listenInterval,
        minInterval = minInterval,
        minDistanceM = minDistanceM,
        quality = quality
    )
}
