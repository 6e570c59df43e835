// Stand-in for the Yandex MapKit SDK (search), a server-side geocoder: it searches the places the
// run sets (SearchManager.places). A search at a point gives the nearest place within a radius
// that shrinks as the zoom grows (about 100 m at zoom 19); a URI gives its place; a suggest gives
// the places whose name or address holds the text, nearest to the box first. Answers come on the
// main thread.
package com.yandex.mapkit.search

import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.GeoObjectCollection
import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.MetadataContainer
import com.yandex.mapkit.SpannableString
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.Error
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

enum class Snippet(val value: Int) { NONE(0), ROUTE_POINT(1 shl 8) }

class SearchOptions {
    var snippets = 0
        private set

    fun setSnippets(snippets: Int) = apply { this.snippets = snippets }
}

class SuggestOptions

class ToponymObjectMetadata(val address: Address)

/** A place the geocoder knows: a house (toponym) or a business. */
class Place(
    val name: String,
    val address: String,
    val point: Point,
    val uri: String,
    val business: Boolean = false,
    val context: String? = null,
)

class Response(val collection: GeoObjectCollection)

class Session internal constructor() {
    @Volatile
    internal var cancelled = false

    fun cancel() {
        cancelled = true
    }

    interface SearchListener {
        fun onSearchResponse(response: Response)

        fun onSearchError(error: Error)
    }
}

class SuggestResponse(val items: List<SuggestItem>)

class SuggestSession internal constructor() {
    @Volatile
    private var reset = false

    interface SuggestListener {
        fun onResponse(response: SuggestResponse)

        fun onError(error: Error)
    }

    /**
     * The options are ignored here, while in MapKit they set which kinds of suggestions come back.
     */
    fun suggest(text: String, window: BoundingBox, options: SuggestOptions, listener: SuggestListener) {
        reset = false
        val center = Point(
            (window.southWest.latitude + window.northEast.latitude) / 2,
            (window.southWest.longitude + window.northEast.longitude) / 2,
        )
        val query = text.trim().lowercase()
        Handler(Looper.getMainLooper()).post {
            if (reset) return@post
            val items = SearchManager.places
                .filter { query.isNotEmpty() && (query in it.name.lowercase() || query in it.address.lowercase()) }
                .sortedBy { distance(it.point, center) }
                .map {
                    SuggestItem(
                        title = SpannableString(it.name, emptyList()),
                        subtitle = SpannableString(it.address, emptyList()),
                        uri = it.uri,
                        properties = emptyList(),
                        distance = distance(it.point, center).let { d -> LocalizedValue(d, "${(d / 100).toInt() / 10.0} km") },
                        center = it.point,
                        action = if (it.business) SuggestItem.Action.SEARCH else SuggestItem.Action.SUBSTITUTE,
                    )
                }
            listener.onResponse(SuggestResponse(items))
        }
    }

    fun reset() {
        reset = true
    }
}

class SearchManager internal constructor(val type: SearchManagerType) {
    fun createSuggestSession() = SuggestSession()

    /**
     * The options are ignored: route point metadata is attached to every result whatever snippets
     * are set, whereas MapKit adds it only when the ROUTE_POINT snippet is requested.
     */
    fun submit(point: Point, zoom: Int, options: SearchOptions, listener: Session.SearchListener): Session =
        answer(listener) {
            val radius = 100.0 * 2.0.pow(19 - zoom)
            places.filter { distance(it.point, point) <= radius }.minByOrNull { distance(it.point, point) }
        }

    fun resolveURI(uri: String, options: SearchOptions, listener: Session.SearchListener): Session =
        answer(listener) { places.firstOrNull { it.uri == uri } }

    /**
     * Only success is reported: onSearchError is never called, so no network or server error
     * reaches the listener as it can with MapKit.
     */
    private fun answer(listener: Session.SearchListener, find: () -> Place?): Session {
        val session = Session()
        Handler(Looper.getMainLooper()).post {
            if (session.cancelled) return@post
            val children = listOfNotNull(find()).map { GeoObjectCollection.Item(it.toGeoObject()) }
            listener.onSearchResponse(Response(GeoObjectCollection(children)))
        }
        return session
    }

    companion object {
        /** The places the geocoder knows; the run sets them. */
        @Volatile
        @JvmStatic
        var places: List<Place> = emptyList()
    }
}

private fun Place.toGeoObject(): GeoObject {
    val address = Address(formattedAddress = address, components = emptyList())
    val metadata = listOfNotNull(
        if (business) BusinessObjectMetadata(name = name, address = address, features = emptyList())
        else ToponymObjectMetadata(address),
        RoutePointMetadata(routePointContext = context, entrances = emptyList(), drivingArrivalPoints = emptyList()),
    )
    return GeoObject(name, address.formattedAddress as String?, listOf(Geometry(point)), MetadataContainer(metadata))
}

private fun distance(a: Point, b: Point): Double {
    val dLat = (a.latitude - b.latitude) * 111_320.0
    val dLon = (a.longitude - b.longitude) * 111_320.0 * cos(Math.toRadians((a.latitude + b.latitude) / 2))
    return sqrt(dLat * dLat + dLon * dLon)
}
