/*
 * The cars of a drive map view: the content repository polls the backend for the visible region
 * while started, and each list it loads becomes a snapshot of cars and clusters for the
 * listeners (the handlers of the view).
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.core.network.ApiResult
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.cars.MapContentRepository
import com.yandex.mobile.drive.map.handlers.FiltersService
import com.yandex.mobile.drive.map.view.MapView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * MapChecker, also named CarsModel and MapObjectsLoader, links the repository's car lists to map
 * listeners. start builds a MapContentRepository on a new MainScope, subscribes carsListener and
 * calls watchCars. Each non-null CarList it delivers becomes the current MapObjects and goes to
 * every registered Listener. CarsProvider turns a map box into the parameters for fetchCars, and
 * after stop, start can build a new repository.
 */
fun interface CarsListener {
    fun onCarsUpdated(carList: CarList?, isFiltered: Boolean)
}

/** Asks the backend for the cars in a box, at most limit, matching the filters query. */
abstract class CarsProvider {
    abstract suspend fun fetchCars(params: Map<String, String>): ApiResult<CarList>

    suspend fun loadCars(topLeft: Point, bottomRight: Point, limit: Int, filtersQuery: String?): ApiResult<CarList> {
        // The corners may come in either order, so each axis is sorted: topLeft (55.8, 37.5) and
        // bottomRight (55.7, 37.7) give bbox "37.5,55.7,37.7,55.8", with longitudes before
        // latitudes.
        val south = minOf(topLeft.latitude, bottomRight.latitude)
        val north = maxOf(topLeft.latitude, bottomRight.latitude)
        val west = minOf(topLeft.longitude, bottomRight.longitude)
        val east = maxOf(topLeft.longitude, bottomRight.longitude)
        val params = linkedMapOf("bbox" to "$west,$south,$east,$north", "limit" to limit.toString())
        // filters is sent only when a query is given, and the linked map keeps the order bbox,
        // limit, filters.
        filtersQuery?.let { params["filters"] = it }
        return fetchCars(params)
    }
}

class MapChecker(
    private val map: MapView,
    private val carsProvider: CarsProvider,
    private val filtersService: FiltersService,
) {
    fun interface Listener {
        fun onChanged(objects: CarMapObjects, filtered: Boolean)
    }

    /**
     * Copy-on-write lets listeners be added or removed while a delivery is iterating, and
     * addIfAbsent stops one listener from being told twice.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var repository: MapContentRepository? = null
    @Volatile
    private var current: MapObjects? = null

    private val carsListener = CarsListener { carList, isFiltered ->
        carList ?: return@CarsListener
        val objects = MapObjects(carList.cars, carList.clusters)
        current = objects
        listeners.forEach { it.onChanged(objects, isFiltered) }
    }

    fun start() {
        // A second start while running does nothing, so no second repository or listener is added.
        if (repository != null) return
        repository = MapContentRepository(MainScope(), carsProvider, filtersService, map).also {
            it.addListener(carsListener)
            it.watchCars()
        }
    }

    fun stop() {
        // Stopping when not started only clears the field. current is kept, so currentCars still
        // returns the last cars after stop.
        repository?.let {
            it.removeListener(carsListener)
            it.cancelAll()
        }
        repository = null
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun subscribe(listener: Listener) = addListener(listener)

    fun unsubscribe(listener: Listener) = removeListener(listener)

    fun currentCars(): List<Car> = current?.cars ?: emptyList()
}

typealias MapObjectsLoader = MapChecker
typealias CarsModel = MapChecker
