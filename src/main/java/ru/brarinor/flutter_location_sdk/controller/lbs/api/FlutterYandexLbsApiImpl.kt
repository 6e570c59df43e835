/*
 * Sends a batch of LBS inputs to Flutter over a method channel named "requestLbsBatch" and maps
 * the JSON reply back into per-key outputs. The request is serialized with Gson, and the reply is
 * parsed into LbsBatchResponseApiModel and then passed through LbsResponseMapper. Work passes
 * between the computation and UI schedulers along the way. Failures and unusable replies both
 * become an empty map rather than an error for the caller.
 */
package ru.brarinor.flutter_location_sdk.controller.lbs.api

import android.os.SystemClock
import com.google.gson.Gson
import ru.yandex.taxi.common.optional.Optional
import ru.brarinor.flutter_location_sdk.controller.lbs.model.LbsBatchResponseApiModel
import unnamed.BatchInput
import unnamed.BatchOutput
import io.flutter.plugin.common.MethodChannel
import unnamed.LbsApi
import unnamed.LbsBatchMapper
import unnamed.LbsResponseMapper
import unnamed.MethodChannelCalls
import unnamed.Optionals
import unnamed.SdkLogger
import io.reactivex.Scheduler
import io.reactivex.Single

internal class FlutterYandexLbsApiImpl(
    private val apiMethodChannel: MethodChannel,
    private val lazyGson: Lazy<Gson>,
    private val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val log: SdkLogger
) : LbsApi {

    /**
     * Read from the Lazy on each access, so Gson is only created when a request is first built or
     * a reply is first parsed.
     */
    private val gson: Gson
        get() = lazyGson.value

    override fun bulkFetchLbs(data: Map<String, BatchInput>): Single<Map<String, BatchOutput>> {
        return Single.fromCallable { buildRequestJson(data) }
            .subscribeOn(computationScheduler)
            .flatMap { requestJson ->
                MethodChannelCalls.invokeMethod(
                    apiMethodChannel,
                    "requestLbsBatch",
                    requestJson
                )
                    .onErrorReturn { throwable ->
                        log.e("FlutterLbsApi", throwable)
                        // A failed channel call is logged and replaced with an empty Optional. The
                        // mapping step below then turns that into an empty map.
                        Optional.empty()
                    }
                    .subscribeOn(uiScheduler)
            }
            .observeOn(computationScheduler)
            .map { optionalResponse ->
                (Optionals.orNull(optionalResponse) as? String)
                    ?.let { responseJson ->
                        gson.fromJson(responseJson, LbsBatchResponseApiModel::class.java)
                            .let { response ->
                                LbsResponseMapper.toResult(response)
                            }
                    }
                    ?: emptyMap()
            }
            .onErrorReturnItem(emptyMap())
    }

    private fun buildRequestJson(data: Map<String, BatchInput>): String {
        // The timestamp is SystemClock.elapsedRealtime(), taken when the request is built rather
        // than when it is sent.
        val batchRequest = LbsBatchMapper.toRequest(data, SystemClock.elapsedRealtime())
        return gson.toJson(batchRequest)
    }

}
