/*
 * Builds the SDK's parts: its logger over a log writer, the input source manager that turns an
 * InputConfig into the stream of input fixes, and the SDK engine.
 */
package ru.yandex.taxi.locationsdk.core.api

import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.CellStateProvider
import unnamed.InputSourceManager
import unnamed.InputSourceProvider
import unnamed.LocationSdkLogger
import unnamed.SdkLogger

object LocationSdkFactory {
    fun createLogger(writer: LocationSdkLogger): SdkLogger = SdkLogger(writer)

    fun createInputSourceManager(inputSourceProvider: InputSourceProvider, logger: SdkLogger) =
        InputSourceManager(inputSourceProvider, logger)

    @Suppress("UNUSED_PARAMETER")
    fun createLocationSdk(
        logger: SdkLogger,
        timeProvider: TimeProvider,
        computationScheduler: Scheduler,
        ioScheduler: Scheduler,
        dispatchersProvider: CoroutineDispatcher,
        cellStateProvider: CellStateProvider,
        externalApi: ru.brarinor.flutter_location_sdk.LocationSdkExternalApi,
    ): LocationSdk = LocationSdk(logger, timeProvider)
}

private typealias TimeProvider = unnamed.TimeProvider
