/*
 * Turns LocationManager location updates into a cold Kotlin Flow. Extension functions convert the
 * request settings: the provider type becomes a provider name string, and the adapter's Request
 * becomes a LocationRequestCompat built from its interval, restartOnTimeout, quality, minimum distance and an
 * optional minimal interval. requestLocationUpdates registers a LocationListenerCompat through LocationManagerCompat.requestLocationUpdates when the flow is
 * collected and unregisters it through removeUpdates when collection ends. Success and failure of each
 * step are reported through caller-supplied callbacks.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android.impl

import android.content.Context
import android.location.Location
import android.location.LocationManager
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationProviderType
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationUpdatesRequest
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import androidx.core.location.LocationListenerCompat
import unnamed.SdkLogger

/**
 * Converts [AndroidLocationProviderType] to the provider name used by [LocationManager].
 */
private fun AndroidLocationProviderType.asLocationManagerProviderName(): String {
    // The when is exhaustive, so a new provider type will not compile until it gets a name here.
    return when (this) {
        AndroidLocationProviderType.GPS -> "gps"
        AndroidLocationProviderType.NETWORK -> "network"
        AndroidLocationProviderType.PASSIVE -> "passive"
        AndroidLocationProviderType.FUSED -> "fused"
    }
}

/**
 * Convert it to [LocationRequestCompat] to use it as request parameter in [requestLocationUpdates].
 */
private fun LocationManagerAdapter.Request.asLocationRequestCompat(): LocationRequestCompat {
    // A missing interval becomes Long.MAX_VALUE, and an interval of 5 seconds becomes 5000.
    val durationInMillis = interval?.inWholeMilliseconds ?: Long.MAX_VALUE
    return LocationRequestCompat.Builder(durationInMillis)
        .setDurationMillis(restartOnTimeout)
        .setQuality(quality.asLocationRequestCompatQuality())
        .setMinUpdateDistanceMeters(minDistanceM)
        .apply {
            // Without an interval the minimal interval falls back to the default one.
            val minInterval = if (interval == null) {
                // The caller's defaultMinInterval wins, and the request-wide default is used only
                // when that is null too.
                defaultMinInterval ?: AndroidLocationUpdatesRequest.defaultMinInterval
            } else {
                defaultMinInterval
            }
            // When both defaults are null, setMinUpdateIntervalMillis is never called.
            if (minInterval != null) {
                setMinUpdateIntervalMillis(minInterval.inWholeMilliseconds)
            }
        }
        .build()
}

/**
 * Convert [LocationManagerAdapter.Request.quality] to [Int] to use in [LocationRequestCompat]'s Builder.
 */
private fun LocationManagerAdapter.Request.Quality.asLocationRequestCompatQuality(): Int {
    // The when is exhaustive, so adding a Quality value requires a matching code here.
    return when (this) {
        LocationManagerAdapter.Request.Quality.HIGH_ACCURACY -> 100
        LocationManagerAdapter.Request.Quality.BALANCED_POWER_ACCURACY -> 102
        LocationManagerAdapter.Request.Quality.LOW_POWER -> 104
    }
}

/**
 * Requests location updates from this [LocationManager] and emits them as a Flow of [Location].
 *
 * @param provider A provider name of [LocationManager].
 * @param request A request that contains location updates parameters.
 * @param executor An [Executor] on which location updates are delivered.
 * @param onLocationUpdatesRequested A function that is invoked after location updates were requested.
 * @param onLocationUpdatesRemoved A function that is invoked after location updates were removed.
 * @param onRequestLocationUpdatesFailureClose A function that handles exceptions thrown if location updates can't be requested.
 * If it returns true, the Flow is closed with the exception.
 * @param onRemoveLocationUpdatesFailure A function that handles exceptions thrown if location updates can't be removed.
 */
@Throws(SecurityException::class)
private fun LocationManager.requestLocationUpdates(
    provider: String,
    request: LocationRequestCompat,
    executor: Executor,
    onLocationUpdatesRequested: () -> Unit,
    onLocationUpdatesRemoved: () -> Unit,
    onRequestLocationUpdatesFailureClose: (Throwable) -> Boolean,
    onRemoveLocationUpdatesFailure: (Throwable) -> Unit,
): Flow<Location> = callbackFlow {
    val manager = this@requestLocationUpdates
    // Each location the listener receives is sent with trySendBlocking, so the executor thread
    // waits while the channel buffer is full instead of dropping updates.
    val listener = LocationListenerCompat(this::trySendBlocking)
    // onLocationUpdatesRequested runs only if requestLocationUpdates returns normally, and an exception from either
    // call goes to the failure handler.
    runCatching {
        LocationManagerCompat.requestLocationUpdates(manager, provider, request, executor, listener)
        onLocationUpdatesRequested()
    }.exceptionOrNull()?.let { error ->
        if (onRequestLocationUpdatesFailureClose(error)) {
            // If the handler returns false, the flow stays open without updates until the
            // collector cancels.
            channel.close(error)
        }
    }
    // awaitClose suspends until the channel closes or collection is cancelled, so removal runs
    // even after a failed request.
    awaitClose {
        // A removal error is passed to onRemoveLocationUpdatesFailure instead of propagating, and
        // onLocationUpdatesRemoved is then skipped.
        runCatching {
            LocationManagerCompat.removeUpdates(manager, listener)
            onLocationUpdatesRemoved()
        }.exceptionOrNull()?.let { error ->
            onRemoveLocationUpdatesFailure(error)
        }
    }
}

/**
 * Location updates of one LocationManager provider as a Flow: requested when collected, removed
 * when collection ends; a failed request closes the flow with its error.
 */
class LocationManagerAdapter(private val context: Context, private val log: SdkLogger) {
    class Request(
        val providerType: AndroidLocationProviderType,
        val interval: kotlin.time.Duration?,
        val minInterval: kotlin.time.Duration?,
        val minDistanceM: Float,
        val quality: Quality,
    ) {
        enum class Quality { HIGH_ACCURACY, BALANCED_POWER_ACCURACY, LOW_POWER }

        /** How long one request lasts: until it is removed. */
        val restartOnTimeout: Long get() = Long.MAX_VALUE
        val defaultMinInterval: kotlin.time.Duration? get() = minInterval
    }

    private val manager: LocationManager get() = context.getSystemService(LocationManager::class.java)!!

    fun isProviderAvailable(type: AndroidLocationProviderType): Boolean =
        manager.allProviders.contains(type.asLocationManagerProviderName())

    fun requestUpdates(request: Request): Flow<Location> = manager.requestLocationUpdates(
        provider = request.providerType.asLocationManagerProviderName(),
        request = request.asLocationRequestCompat(),
        executor = Executor { it.run() },
        onLocationUpdatesRequested = { log.info("Location updates requested", "provider" to "${request.providerType}") },
        onLocationUpdatesRemoved = { log.info("Location updates removed", "provider" to "${request.providerType}") },
        onRequestLocationUpdatesFailureClose = { error -> log.e("LocationManagerAdapter", error); true },
        onRemoveLocationUpdatesFailure = { error -> log.e("LocationManagerAdapter", error) },
    )
}
