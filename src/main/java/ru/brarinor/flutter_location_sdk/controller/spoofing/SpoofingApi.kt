/*
 * Implements SpoofingRegionsService by sending a JSON-encoded request to the
 * "requestSpoofingRegions" method of apiMethodChannel and turning the returned map into a
 * SpoofingRegionsResult. requestSpoofingRegions chains three steps in order: encode the request,
 * invoke the channel method, then parse the reply with parseRegionsResult. A failed channel call
 * is logged and becomes an empty Optional. A failure in the later steps is logged and reported as
 * SpoofingRegionsResult.Error.
 */
package ru.brarinor.flutter_location_sdk.controller.spoofing

import com.squareup.moshi.JsonAdapter

import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService.SpoofingRegionsRequest
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService.SpoofingRegionsResult
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model.SpoofingRegionRequestModel
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model.SpoofingRegionResponseModel

import io.flutter.plugin.common.MethodChannel
import unnamed.SdkLogger
import unnamed.asMap
import unnamed.MethodChannelCalls
import io.reactivex.Scheduler
import unnamed.orNull
import unnamed.toRequestModel
import io.reactivex.Single

class SpoofingApi(
    private val apiMethodChannel: MethodChannel,
    private val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val log: SdkLogger,
) : SpoofingRegionsService {

    /**
     * Both adapters are built once, on first use, and then reused for every request.
     */
    private val requestAdapter: JsonAdapter<SpoofingRegionRequestModel> by lazy {
        SpoofingRegionRequestModel.jsonAdapter()
    }

    private val responseAdapter: JsonAdapter<SpoofingRegionResponseModel> by lazy {
        SpoofingRegionResponseModel.jsonAdapter()
    }

    override fun requestSpoofingRegions(
        request: SpoofingRegionsRequest,
    ): Single<SpoofingRegionsResult> = Single.fromCallable { requestAdapter.toJson(request.toRequestModel()) }
        .subscribeOn(computationScheduler)
        .flatMap {
            MethodChannelCalls.invokeMethod(apiMethodChannel, "requestSpoofingRegions", it)
                .onErrorReturn { logErrorAndEmpty(it) }
                .subscribeOn(uiScheduler)
        }
        .observeOn(computationScheduler)
        .map {
            // An empty Optional gives null here, so parseRegionsResult throws and the request ends
            // as Error through logRequestError.
            parseRegionsResult(it.orNull()?.asMap())
        }
        .onErrorReturn { logRequestError(it) }

    private fun logErrorAndEmpty(e: Throwable): Optional<Any?> {
        log.e("FlutterLbsApi", e)
        return Optional.empty()
    }

    private fun logRequestError(e: Throwable): SpoofingRegionsResult {
        log.e("FlutterLbsApi", e)
        return SpoofingRegionsResult.Error
    }

    /**
     * Chooses the result from the reply's type key: "success" decodes the JSON string under data,
     * "notChanged" and "error" map to fixed results, and a null map or any other type throws
     * IllegalArgumentException.
     */
    private fun parseRegionsResult(result: Map<*, *>?): SpoofingRegionsResult {
        if (result == null) {
            throw IllegalArgumentException("Fetch regions result is null")
        }
        val type = result["type"]
        // A data value that is not a String, or JSON that decodes to null, throws here; the caller
        // logs this and reports Error.
        return when (type == "success") {
            // success
            true -> responseAdapter.fromJson(result["data"] as String)!!.toApiResult()
            // not changed
            else -> when (type == "notChanged") {
                true -> SpoofingRegionsResult.NotChanged
                else -> when (type == "error") {
                    true -> SpoofingRegionsResult.Error
                    else -> throw IllegalArgumentException("Illegal type: $type")
                }
            }
        }
    }

    private companion object
}
