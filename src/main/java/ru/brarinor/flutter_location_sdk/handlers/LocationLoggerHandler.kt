/*
 * Dispatches logging calls to the factory's ring-buffer recorder, chunk source and file logger.
 * Most branches act and then share the null reply at the end. Branches that reply with a value
 * return early so the result is not answered twice.
 */
package ru.brarinor.flutter_location_sdk.handlers

import java.io.File
import java.io.FileOutputStream
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import io.reactivex.disposables.Disposable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class LocationLoggerHandler(factory: LocationSdkPluginFactory) : MethodHandler {
    private val locationRecorder = factory.ringBufferLoggerProvider
    private val chunkSource = factory.throttlingLoggerProvider
    private val fileLogger = factory.locationLoggerProvider
    private val ioScheduler = factory.ioScheduler
    private val observeScheduler = factory.uiScheduler

    private var activeChunksSubscription: Disposable? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "startReportLocationsChunks" -> {
                // Subscribed with no callbacks; the Disposable is kept so that a repeated start or
                // the stop call can dispose it.
                activeChunksSubscription?.dispose()
                activeChunksSubscription = chunkSource.chunks()
                    .subscribe()
            }
            "stopReportLocationsChunks" -> {
                activeChunksSubscription?.dispose()
            }
            "dumpBufferToFileIfAvailable" -> {
                val dumpFilePath = call.arguments as String
                // The dump runs on the io scheduler and replies on the ui scheduler, with the
                // emitted value on success and false on error.
                locationRecorder.dumpBufferToFile(File(dumpFilePath))
                    .subscribeOn(ioScheduler)
                    .observeOn(observeScheduler)
                    .doOnError { result.success(false) }
                    .subscribe({ result.success(it) }, { })

                return true
            }
            "startFileLogging" -> {
                val fileLoggerPath = call.arguments as String
                // FileOutputStream on a File creates the file or truncates its existing contents,
                // so each start begins an empty log.
                val outputStream = FileOutputStream(File(fileLoggerPath))
                fileLogger.start(outputStream)
            }
            "stopFileLogging" -> {
                fileLogger.stop()
            }
            "isFileLoggingStarted" -> {
                result.success(fileLogger.isStarted)
                return true
            }
            else -> return false
        }

        result.success(null)

        return true
    }
}
