/*
 * Chooses a transport for each LBS batch from a config read at request time. The choices are the
 * Flutter channel implementation, the native HTTP repository, or no request at all. Both
 * transports are created lazily and at most once, and they share this object's Gson and logger. A
 * transport whose config is never chosen never builds its client.
 */
package ru.brarinor.flutter_location_sdk.controller.lbs.api

import com.google.gson.Gson
import ru.yandex.taxi.common.optional.Optional
import unnamed.BatchInput
import unnamed.BatchOutput
import unnamed.ConfigProvider
import io.flutter.plugin.common.MethodChannel
import okhttp3.OkHttpClient
import unnamed.LbsApi
import unnamed.LbsBatchRepository
import unnamed.Optionals
import unnamed.RequestConfig
import unnamed.SdkLogger
import io.reactivex.Scheduler
import io.reactivex.Single

internal class YandexLbsApiImpl(
    private val apiMethodChannel: MethodChannel,
    private val configProvider: ConfigProvider<RequestConfig>,
    private val log: SdkLogger,
    private val gson: Lazy<Gson>,
    private val client: Lazy<OkHttpClient>,
    private val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) : LbsApi {

    /**
     * The Flutter path reuses this object's channel and schedulers except ioScheduler.
     */
    private val flutterApi by lazy {
        FlutterYandexLbsApiImpl(
            apiMethodChannel,
            gson,
            uiScheduler,
            computationScheduler,
            log
        )
    }
    private val nativeApi by lazy {
        LbsBatchRepository(
            client,
            gson,
            log
        )
    }

    // The current config decides whether the batch goes through Flutter, the native client, or nowhere.
    override fun bulkFetchLbs(data: Map<String, BatchInput>): Single<Map<String, BatchOutput>> =
        Single.fromCallable { fetchConfig() }
            .flatMap { config ->
                when (val requestConfig = Optionals.orNull(config)) {
                    // Compared by equality against RequestConfig.Flutter, whereas Config is
                    // matched by type and handed to the repository.
                    RequestConfig.Flutter -> flutterApi.bulkFetchLbs(data)
                    is RequestConfig.Config -> nativeApi.fetchBatch(data, requestConfig).subscribeOn(ioScheduler)
                    // An absent config returns emptyMap() without contacting either transport.
                    null -> Single.just(emptyMap())
                }
            }

    /**
     * The config is read fresh on every call and is not cached here.
     */
    private fun fetchConfig(): Optional<RequestConfig> {
        return configProvider.getConfig()
    }

}
