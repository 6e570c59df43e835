/*
 * Fetches the car list from the backend, wraps the response in an ApiResult, and post-processes
 * successful lists before returning them. fetchCars waits for the feature config, sends the
 * request and parses the body with Moshi. On success it queues cluster icon downloads and flags
 * electric cars. The electric model list comes from the constructor lambda and is cached after its
 * first non-null answer.
 */
package com.yandex.mobile.drive.map.cars

import android.net.Uri
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.yandex.mobile.drive.core.network.ApiResult
import com.yandex.mobile.drive.core.network.CoreService
import com.yandex.mobile.drive.core.network.fetchResponse
import com.yandex.mobile.drive.core.network.toRequestBuilder
import com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin
import com.yandex.mobile.drive.map.tools.MapIconsDownloader
import okio.buffer
import unnamed.CarsProvider
import unnamed.reportError

class CarsProviderImpl(
    private val electricModels: () -> List<String>?
) : CarsProvider() {

    /**
     * Stays null until the supplier returns a non-null list; once set, it is never refreshed.
     */
    private var cachedElectricModels: Set<String>? = null

    override suspend fun fetchCars(params: Map<String, String>): ApiResult<CarList> {
        val config = DriveNativeFeaturesPlugin.awaitConfig()
        // The "no_selected" entry is added last, so it is always "1", even if the caller passed
        // its own value.
        return CoreService.request(
            "/user_app/car/list", config,
            params + mapOf("no_selected" to "1")
        ).toRequestBuilder().fetchResponse(config) {
            val result: ApiResult<CarList> = CoreService.responseSource(this).buffer().use { source ->
                if (isSuccessful) {
                    // Malformed or mistyped JSON is reported and becomes null, which turns into
                    // InvalidBody rather than a thrown exception.
                    val carList = try {
                        CoreService.moshi.adapter(CarList::class.java).fromJson(JsonReader.of(source))
                    } catch (e: JsonEncodingException) {
                        reportError(AssertionError("json cast error", e))
                        null
                    } catch (e: JsonDataException) {
                        reportError(AssertionError("json cast error", e))
                        null
                    }
                    val info = CoreService.responseInfo(this)
                    if (carList != null) {
                        ApiResult.Success(carList, info)
                    } else {
                        ApiResult.Failure.InvalidBody(null, info)
                    }
                } else {
                    // Non-successful statuses skip parsing and let CoreService build the failure
                    // from the body.
                    CoreService.parseError(this, source)
                }
            }
            when (result) {
                is ApiResult.Success -> {
                    val carList = result.value
                    // Only clusters that have an icon contribute a URI; the others are dropped.
                    MapIconsDownloader.prefetchIcons(
                        carList.clusters.mapNotNull { cluster -> cluster.icon?.let { Uri.parse(it) } }
                    )
                    carList.markElectricCars()
                    ApiResult.Success(carList, result.info)
                }
                is ApiResult.Failure -> result
            }
        }
    }

    private fun CarList.markElectricCars() {
        // Falls back to the built-in models when none are configured.
        val electricModelIds = getElectricModels() ?: setOf("leaf", "nissan_leaf")
        for (car in cars) {
            car.fillModelFrom(views)
            // Membership is exact and case-sensitive: with no configured list, "leaf" matches but
            // "Leaf" does not.
            car.isElectric = car.modelId in electricModelIds
        }
    }

    private fun getElectricModels(): Set<String>? {
        var result: Set<String>? = cachedElectricModels
        if (result == null) {
            // A null answer is not cached, so the supplier is asked again on the next fetch.
            result = electricModels()?.toSet()
            if (result != null) {
                cachedElectricModels = result
            }
        }
        return result
    }

}
