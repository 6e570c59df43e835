/*
 * Moves pin work for cars, clusters and stations off the main thread. The public request methods
 * post messages with numeric codes to a worker HandlerThread. Both that worker handler and a
 * main-looper handler deliver messages back to handleMessage, which forwards them to one shared
 * PinMessageHandler. startWorker must run before any request, because every request method does
 * nothing, returns false or returns empty results while workerHandler is null. After release,
 * handleMessage drops every message, but dispatchParams still reaches the message handler directly
 * on the caller's thread.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.fueling.Station
import com.yandex.mobile.drive.map.tools.MapIconsDownloader
import com.yandex.mobile.drive.map.view.MapView
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ErrorReporter
import unnamed.MapObjects
import unnamed.QuadrilateralRegion
import unnamed.TappableMapLayer
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

class PinsManager(
    private val map: MapView,
    private val carsLayer: CarsLayer,
    private val stationsLayer: TappableMapLayer
) : MapIconsDownloader.IconsUpdateListener, Handler.Callback {

    private val context: Context = map.context
    /**
     * Uses this class as its callback, so messages that PinMessageHandler sends to the main looper
     * come back through handleMessage on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper(), this)

    private val messageHandler = PinMessageHandler(
        context = context,
        pinCacheFactory = PinCacheFactory(context),
        mapView = map,
        carsMapLayer = carsLayer,
        stationsMapLayer = stationsLayer,
        mainHandler = mainHandler
    )

    private var workerHandler: Handler? = null
    private var workerThread: HandlerThread? = null

    /**
     * Written by release and read in handleMessage on the worker and main threads, hence volatile.
     */
    @Volatile
    private var stopped = false

    init {
        // Held weakly, so being registered does not by itself keep this manager reachable;
        // onIconsUpdated is called through this entry.
        MapIconsDownloader.listeners.add(WeakReference(this))
    }

    /**
     * Returns the layer's own validity and reports an error whenever it is false, so each rejected
     * request leaves one report.
     */
    private fun isLayerValid(layer: TappableMapLayer): Boolean {
        val isValid = layer.isLayerValid()
        if (!isValid) {
            ErrorReporter.report(IllegalStateException("layer is invalid"))
        }
        return isValid
    }

    override fun onIconsUpdated() {
        // Checked without reporting an error, unlike isLayerValid.
        if (carsLayer.lowZoomLayer.isLayerValid()) {
            map.refreshCarPins()
        }
    }

    fun release() {
        // The handler is released before the flag is set, so a message handled between the two
        // steps still reaches it.
        messageHandler.release()
        stopped = true
    }

    fun startWorker() {
        // Calling this twice is harmless: an existing thread and handler are reused, and after
        // stopWorker has cleared both, a fresh thread is started.
        val thread = workerThread ?: HandlerThread("worker").also {
            workerThread = it
            it.start()
        }
        if (workerHandler == null) {
            workerHandler = Handler(thread.looper, this)
        }
    }

    fun stopWorker() {
        workerThread?.let {
            // Unusual behavior by HandlerThread that we should overcome here:
            // `interrupt()` does not stop the looper,
            // `quit()` does not interrupt the thread.
            it.interrupt()
            it.quit()
            workerThread = null
        }
        // Cleared so that every request method does nothing until startWorker runs again.
        workerHandler = null
    }

    fun requestCars(params: QuadrilateralRegion) {
        workerHandler?.let { handler ->
            handler.removeMessages(500)
            handler.sendMessage(
                handler.obtainMessage(500, params)
            )
        }
    }

    class FindCarsRequest(
        val params: QuadrilateralRegion,
        val callback: (List<Car>, List<Point>) -> Unit
    )

    suspend fun findCarsOnScreen(params: QuadrilateralRegion): Pair<List<Car>, List<Point>> {
        /**
         * Without a worker the call returns two empty lists at once instead of suspending.
         */
        return workerHandler?.let { handler ->
            suspendCancellableCoroutine { continuation ->
                val request = FindCarsRequest(params) { cars, points ->
                    continuation.resume(cars to points)
                }

                continuation.invokeOnCancellation {
                    // Removing by both code and request object drops only this call's pending
                    // message and leaves other concurrent lookups queued.
                    handler.removeMessages(900, request)
                }

                handler.sendMessage(
                    handler.obtainMessage(900, request)
                )
            }
        } ?: (emptyList<Car>() to emptyList())
    }

    fun requestPins(params: QuadrilateralRegion) {
        workerHandler?.let { handler ->
            handler.removeMessages(1300)
            handler.sendMessage(
                handler.obtainMessage(1300, params)
            )
        }
    }

    fun dispatchParams(params: QuadrilateralRegion) {
        // Runs synchronously on the calling thread and skips both the worker queue and the stopped
        // check.
        messageHandler.handle(Message().apply {
            what = 310
            obj = params
        })
    }

    class ObjectsRequest(val params: QuadrilateralRegion, val objects: MapObjects)

    fun requestObjects(objects: MapObjects, params: QuadrilateralRegion): Boolean {
        /**
         * Returns false when there is no worker or any of the four zoom layers is invalid; the
         * first invalid layer ends the checks, so each call reports at most one error.
         */
        val handler = workerHandler ?: return false
        if (!isLayerValid(carsLayer.lowZoomLayer)) {
            return false
        }
        if (!isLayerValid(carsLayer.aboveLowZoomLayer)) {
            return false
        }
        if (!isLayerValid(carsLayer.highZoomLayer)) {
            return false
        }
        if (!isLayerValid(carsLayer.midZoomLayer)) {
            return false
        }

        /**
         * Unlike car and pin requests, earlier object requests are not removed, so every batch is
         * processed in order.
         */
        handler.sendMessage(
            handler.obtainMessage(
                400,
                ObjectsRequest(params, objects)
            )
        )
        return true
    }

    class StationsRequest(
        val params: QuadrilateralRegion,
        val stations: Collection<Station>
    )

    fun requestStations(stations: Collection<Station>, params: QuadrilateralRegion) {
        val handler = workerHandler ?: return
        if (!isLayerValid(stationsLayer)) {
            return
        }
        /**
         * Also queued without removing earlier station requests.
         */
        handler.sendMessage(
            handler.obtainMessage(
                1200,
                StationsRequest(params, stations)
            )
        )
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returning false tells the Handler that the message was not handled.
        if (stopped) {
            return false
        }
        return messageHandler.handle(msg)
    }
}
