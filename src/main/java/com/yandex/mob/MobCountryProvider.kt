/*
 * Turns a stream of location fixes into a stream of country detection results. Each coordinate
 * pair is reverse-geocoded on the injected dispatcher. The first address with a non-blank country
 * code becomes a success, while an empty answer or any thrown exception becomes a failure. The
 * geocoder is created once, on first use, and all lookups share it.
 */
package com.yandex.mob

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.CountryCode
import unnamed.CountryDetectionResult
import unnamed.CountryProvider
import unnamed.Dispatcher
import unnamed.MobLocationProvider
import unnamed.SuspendingFlow
import java.io.IOException
import java.util.Locale
import kotlin.LazyThreadSafetyMode

internal class MobCountryProvider(
    private val context: Context,
    private val mobLocationProvider: MobLocationProvider,
    private val dispatcher: Dispatcher,
) : CountryProvider {
    /**
     * The lazy block is synchronized, so concurrent lookups build only one instance; the device
     * locale is read when that first lookup happens.
     */
    private val geocoder: Geocoder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Geocoder(context, Locale.getDefault())
    }

    override fun countryInfoFlow(): SuspendingFlow<CountryDetectionResult> {

        // Successive fixes in the same country give equal results, so distinctUntilChanged emits
        // again only when the detected result changes.
        return mobLocationProvider.observeLocation()
            .map { (lat, lon) -> computeIso(lat, lon) }
            .distinctUntilChanged()

    }

    private suspend fun computeIso(lat: Double, lon: Double): CountryDetectionResult =
        withContext(dispatcher) {
            try {
                val list = geocoder.getFromLocationCompat(lat, lon, 1)
                // With maxResults set to 1 the list has at most one entry, and an address with a
                // blank code counts as no answer.
                val address: Address? = list.firstOrNull { !it.countryCode.isNullOrBlank() }
                if (address != null) {
                    CountryDetectionResult.Success(
                        countryCode = CountryCode(address.countryCode)
                    )
                } else {
                    CountryDetectionResult.Failure(
                        reason = "EmptyResponse",
                        details = "Geocoder response is empty"
                    )
                }
            } catch (error: Exception) {
                // The reason is the exception's class name, for example java.io.IOException, which
                // sets it apart from the "EmptyResponse" reason above.
                CountryDetectionResult.Failure(
                    reason = error::class.java.name,
                    details = error.message.orEmpty()
                )
            }
        }

    private suspend fun Geocoder.getFromLocationCompat(
        lat: Double,
        lon: Double,
        maxResults: Int
    ): List<Address> {
        // Below API 33 the blocking overload runs and a null list becomes empty. From 33 on, the
        // callback overload is awaited by suspending.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            getFromLocation(lat, lon, maxResults).orEmpty()
        } else {
            getFromLocationAwait(lat, lon, maxResults)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun Geocoder.getFromLocationAwait(
        lat: Double,
        lon: Double,
        maxResults: Int
    ): List<Address> = suspendCoroutine { cont ->
        getFromLocation(lat, lon, maxResults, GeocodeCallback(cont))
    }

    private class GeocodeCallback(
        private val continuation: Continuation<List<Address>>
    ) : Geocoder.GeocodeListener {
        override fun onGeocode(result: MutableList<Address>) {
            continuation.resume(result)
        }

        override fun onError(errorMessage: String?) {
            continuation.resumeWithException(IOException(errorMessage))
        }
    }

}
