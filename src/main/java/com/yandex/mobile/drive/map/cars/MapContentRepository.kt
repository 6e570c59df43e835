/*
 * Keeps registered listeners supplied with the cars inside the map's visible region. watchCars
 * observes the camera and, once a movement settles, restarts the update loop either at once or
 * after a delay. updateCars cancels the previous loop and starts process, which, for each filter
 * query from FiltersService, reloads cars on a fixed interval, notifies listeners and writes the
 * returned filters back. lastPoint and lastLoadTime are set by every load and decide how soon a
 * settled camera triggers the next reload.
 */
package com.yandex.mobile.drive.map.cars

import android.os.SystemClock
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.handlers.FiltersService
import com.yandex.mobile.drive.map.view.MapView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.CarsListener
import unnamed.CarsProvider
import unnamed.distanceBetween

class MapContentRepository(
    private val scope: CoroutineScope,
    private val carsProvider: CarsProvider,
    private val filtersService: FiltersService,
    private val map: MapView
) {

    /**
     * Copy-on-write lets listeners be added or removed while notifyListeners is iterating;
     * addIfAbsent keeps each listener registered once.
     */
    private val listeners = CopyOnWriteArrayList<CarsListener>()
    private var updateJob: Job? = null
    private var watchJob: Job? = null
    private var lastPoint: Point? = null
    private var watchStartTime = 0L
    private var lastLoadTime = 0L
    private var initialized = false
    /**
     * Only the first load uses 100; loadCars raises the limit to 4000 after any load returns.
     */
    private var carLimit = 100

    companion object {
        private const val LOW_ZOOM = 6.5f
        private const val UPDATE_INTERVAL_MS = 6000L
    }

    private suspend fun loadCars(compositeFilter: String?) = run {
        lastPoint = map.cameraTarget
        lastLoadTime = SystemClock.uptimeMillis()
        val visibleRegion = map.mapWindow.map.visibleRegion
        carsProvider.loadCars(
            topLeft = visibleRegion.topLeft,
            bottomRight = visibleRegion.bottomRight,
            limit = carLimit,
            filtersQuery = compositeFilter,
        ).also {
            carLimit = 4000
        }
    }

    private suspend fun notifyListeners(carList: CarList?, isFiltered: Boolean) {
        listeners.forEach { it.onCarsUpdated(carList, isFiltered) }
    }

    private fun millisSinceLastLoad() = SystemClock.uptimeMillis() - lastLoadTime

    @Suppress("EXPERIMENTAL_API_USAGE")
    private suspend fun process() = filtersService.query
        .flatMapLatest { compositeFilter ->
            var firstLoadAfterFilterApply = true
            intervalFlow(UPDATE_INTERVAL_MS)
                .onEach {
                    // At zoom 6.5 or below the tick is skipped entirely, so
                    // firstLoadAfterFilterApply stays true until a load actually runs.
                    if (map.cameraZoom <= LOW_ZOOM) return@onEach
                    // A failed load yields null, and listeners are still notified with that null.
                    val carList = loadCars(compositeFilter).asSuccess()?.value
                    notifyListeners(carList, firstLoadAfterFilterApply)
                    firstLoadAfterFilterApply = false
                    carList?.let { filtersService.filtersFlow.value = it.filters }
                }
        }.collect()

    private fun updateCars() {
        // Cancelling first keeps a single polling loop alive; each call restarts polling with an
        // immediate load.
        updateJob?.cancel()
        updateJob = scope.launch(Dispatchers.Main.immediate) {
            process()
        }
    }

    fun addListener(listener: CarsListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: CarsListener) {
        listeners.remove(listener)
    }

    fun cancelAll() {
        scope.coroutineContext.cancel()
    }

    fun watchCars() {
        initialized = false
        watchStartTime = SystemClock.uptimeMillis()

        scope.launch {
            map.observeCamera().collect { (position, isFinished) ->
                if (!isFinished) return@collect
                val distance =
                    lastPoint?.distanceBetween(position.target)
                val passed = millisSinceLastLoad()
                // With no earlier load, lastPoint is null and the camera counts as not near.
                val isNearPreviousPoint = distance != null && distance < 25

                if (!initialized) {
                    initialized = true
                    // The first settled position triggers a reload only if it has moved 25 or more
                    // from the last loaded point.
                    if (!isNearPreviousPoint) {
                        updateCars()
                    }
                } else {
                    watchJob?.cancel()
                    watchJob = scope.launch {
                        // Near the previous point, wait out the rest of the update interval
                        delay((if (isNearPreviousPoint) UPDATE_INTERVAL_MS - passed else 0L).coerceAtLeast(1000))
                        updateCars()
                    }
                }
            }
        }
        // Polling starts here without waiting for the first camera event.
        updateCars()
    }
}

/**
 * Генератор интервалов: выдаёт Unit через initialDelayMillis, затем каждые delayMillis.
 */
private fun intervalFlow(delayMillis: Long, initialDelayMillis: Long = 0) = flow {
    // With the default initial delay, the first Unit is emitted at once; the flow never completes
    // and stops only when its collector is cancelled.
    delay(initialDelayMillis)
    emit(Unit)
    while (true) {
        delay(delayMillis)
        emit(Unit)
    }
}
