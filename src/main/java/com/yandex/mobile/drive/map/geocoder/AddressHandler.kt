/*
 * Answers Flutter method-channel calls for address suggestions, URI resolution and reverse
 * geocoding by turning MapKit's callback-based search sessions into suspend functions.
 * onMethodCall checks the arguments and replies with an "invalid_input" error when a required one
 * is missing. Otherwise it launches a coroutine in the supplied scope that awaits one helper and
 * sends a plain list or map back. Each helper wraps one session in suspendCancellableCoroutine
 * under a 15-second timeout and stops the session if the coroutine is cancelled. toRoutePointMap
 * reduces search results to title, subtitle, route-point context and coordinates, using the
 * address extensions to choose between toponym and business metadata.
 */
package com.yandex.mobile.drive.map.geocoder

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.GeoObjectCollection
import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.RoutePointMetadata
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.Snippet
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.runtime.Error

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.GeoPoint
import unnamed.get
import unnamed.getInt
import unnamed.parseGeoPoint
import unnamed.toPoint

class AddressHandler(
    private val scope: CoroutineScope,
) : MethodChannel.MethodCallHandler {

    /**
     * Requesting route-point snippets is what lets toRoutePointMap find RoutePointMetadata on
     * results; both resolveFirst and search share these options.
     */
    private val searchOptions = SearchOptions()
        .setSnippets(Snippet.ROUTE_POINT.value)
    /**
     * Built on first use without synchronization, so access is expected from one thread; this one
     * manager serves suggests, URI resolution and point searches.
     */
    private val searchManager: SearchManager by lazy(LazyThreadSafetyMode.NONE) {
        SearchFactory
            .getInstance()
            .createSearchManager(SearchManagerType.COMBINED)
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        when (call.method) {
            "getAddressSuggests" -> {
                // Both the text and a parsed location are required; the location is read from the
                // whole argument map, not from a single key.
                val query = call.get<String>("text")
                val location = (call.arguments as? Map<String, Any?>)?.parseGeoPoint()
                if (location == null || query == null) {
                    result.reportInvalidInput()
                    return
                }
                // The reply is sent from the launched coroutine, so onMethodCall returns before
                // the search finishes.
                scope.launch {
                    result.success(
                        requestSuggestion(
                            location,
                            query
                        ).orEmpty().map {
                            // The uri is never null here because requestSuggestion drops items
                            // without one; subtitle, hint and action may each be null.
                            hashMapOf(
                                "title" to it.title.text,
                                "subtitle" to it.subtitle?.text,
                                "hint" to it.distance?.text,
                                "action" to when (it.action) {
                                    // Any action other than SEARCH or SUBSTITUTE maps to null.
                                    SuggestItem.Action.SEARCH -> "search"
                                    SuggestItem.Action.SUBSTITUTE -> "substitute"
                                    else -> null
                                },
                                "uri" to it.uri,
                            )
                        }
                    )
                }
            }
            "resolveAddress" -> {
                val uri = call.get<String>("uri")
                if (uri == null) {
                    result.reportInvalidInput()
                    return
                }
                scope.launch {
                    val response = resolveFirst(uri)
                    // Takes the first item that has an object with a point geometry; an error, an
                    // empty response or no such item all reply with success(null).
                    val first = response?.firstNotNullOfOrNull {
                        it.toRoutePointMap() }
                    result.success(first)
                }
            }
            "searchAddress" -> {
                val zoom = call.getInt("zoom")
                val location = (call.arguments as? Map<String, Any?>)?.parseGeoPoint()
                if (location == null) {
                    result.reportInvalidInput()
                    return
                }
                scope.launch {
                    // A missing zoom falls back to 19.
                    val response = search(location, zoom ?: 19)
                    val first = response?.firstNotNullOfOrNull {
                        it.toRoutePointMap() }
                    result.success(first)
                }
            }
        }
    }

    private fun MethodChannel.Result.reportInvalidInput() {
        // Only the error code is sent, with no message or details.
        error("invalid_input", null, null)
    }

    /**
     * Reads toponym metadata when present and business metadata otherwise; the result is null when
     * the chosen metadata is absent.
     */
    private val GeoObject.address: Address?
        get() = if (isToponym) {
            metadataContainer.getItem(ToponymObjectMetadata::class.java)?.address
        } else {
            metadataContainer.getItem(BusinessObjectMetadata::class.java)?.address
        }

    // Toponyms carry their address in the name, businesses in the description.
    private val GeoObject.shortAddress: String?
        get() = if (isToponym) name else descriptionText

    /**
     * The presence of toponym metadata is the only test, so every other object is treated as a
     * business.
     */
    private val GeoObject.isToponym: Boolean
        get() = metadataContainer.getItem(ToponymObjectMetadata::class.java) != null

    /**
     * Suggestions are limited to bounds derived from the location. An error resolves to an empty
     * list rather than throwing, and a timeout resolves to null.
     */
    private suspend fun requestSuggestion(
        location: GeoPoint,
        query: String
    ): List<SuggestItem>? = withTimeoutOrNull(TIMEOUT_MILLISECONDS) {
        suspendCancellableCoroutine { continuation ->
            val searchSession = searchManager.createSuggestSession()
            val responseListener = object : SuggestSession.SuggestListener {
                override fun onResponse(response: SuggestResponse) {
                    continuation.resume(response.items.filter { it.uri != null }.toList())
                }
                override fun onError(error: Error) {
                    continuation.resume(emptyList())
                }
            }
            searchSession.suggest(
                query,
                BoundingBoxHelper.getBounds(location.toPoint()),
                SuggestOptions(),
                responseListener,
            )
            // Resetting the session on timeout or scope cancellation stops the pending suggest
            // request.
            continuation.invokeOnCancellation {
                searchSession.reset()
            }
        }
    }

    private suspend fun resolveFirst(
        uri: String,
    ): List<GeoObjectCollection.Item>? = withTimeoutOrNull(TIMEOUT_MILLISECONDS) {
        suspendCancellableCoroutine { continuation ->
            val searchSession = searchManager.resolveURI(
                uri,
                searchOptions,
                object : Session.SearchListener {
                    override fun onSearchResponse(response: Response) {
                        continuation.resume(response.collection.children)
                    }
                    override fun onSearchError(error: Error) {
                        // Unlike search, an error here resolves to null; onMethodCall still
                        // replies with success(null) in both cases.
                        continuation.resume(null)
                    }
                },
            )
            continuation.invokeOnCancellation {
                searchSession.cancel()
            }
        }
    }

    private suspend fun search(
        location: GeoPoint,
        zoom: Int
    ): List<GeoObjectCollection.Item>? = withTimeoutOrNull(TIMEOUT_MILLISECONDS) {
        // Reverse search at the point with the given zoom; an error resolves to an empty list.
        suspendCancellableCoroutine { continuation ->
            val searchSession = searchManager.submit(
                location.toPoint(),
                zoom,
                searchOptions,
                object : Session.SearchListener {
                    override fun onSearchResponse(response: Response) {
                        continuation.resume(response.collection.children)
                    }
                    override fun onSearchError(error: Error) {
                        continuation.resume(emptyList())
                    }
                }
            )
            continuation.invokeOnCancellation {
                searchSession.cancel()
            }
        }
    }

    // Items without a point geometry are skipped (null).
    private fun GeoObjectCollection.Item.toRoutePointMap(): HashMap<String, Any?>? {
        val geoObject = obj ?: return null
        // The formatted address from metadata is preferred, with the toponym name or business
        // description as the fallback.
        val formattedAddress = geoObject.address?.formattedAddress ?: geoObject.shortAddress
        val context = geoObject.metadataContainer
            .getItem(RoutePointMetadata::class.java)?.routePointContext
        // Only the first geometry is checked, so an object whose first geometry is not a point
        // yields null.
        val point = geoObject.geometry.firstOrNull()?.point ?: return null
        val name = geoObject.name
        return hashMapOf(
            "title" to name,
            "subtitle" to (formattedAddress ?: name),
            "context" to context,
            "lat" to point.latitude,
            "lon" to point.longitude,
        )
    }

    private companion object {

        /**
         * Each session gets its own 15-second limit, after which withTimeoutOrNull cancels the
         * wait and yields null.
         */
        const val TIMEOUT_MILLISECONDS = 15_000L
    }
}
