/*
 * "drive_native_features": Dart hands the drive backend's config (setConfig with host, headers,
 * electric_models, max_cluster_count); the car and fueling fetches wait for it. A new config
 * replaces the old one.
 */
package com.yandex.mobile.drive.drive_native_features

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CompletableDeferred

/** Where the backend is, the headers each request carries, and the map's electric models and cluster size. */
class DriveConfig(
    val host: String,
    val headers: Map<String, String>,
    val electricModels: List<String>? = null,
    val maxClusterCount: Int? = null,
)

class DriveNativeFeaturesPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "setConfig" -> {
                val host = call.argument<String>("host")
                if (host.isNullOrEmpty()) {
                    result.error("bad_config", "host is missing", null)
                    return
                }
                val headers = call.argument<Map<String, String>>("headers") ?: emptyMap()
                setConfig(
                    DriveConfig(
                        host,
                        headers,
                        call.argument<List<String>>("electric_models"),
                        call.argument<Number>("max_cluster_count")?.toInt(),
                    )
                )
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        const val CHANNEL = "drive_native_features"

        @Volatile
        private var config = CompletableDeferred<DriveConfig>()

        fun setConfig(value: DriveConfig) {
            if (!config.complete(value)) {
                config = CompletableDeferred(value)
            }
        }

        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        suspend fun awaitConfig(): DriveConfig = config.await()

        /** The config Dart has handed, or null before it has. */
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        fun currentConfig(): DriveConfig? = if (config.isCompleted) config.getCompleted() else null
    }
}
