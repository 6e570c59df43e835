/*
 * Decides, per object, whether a new pin entry is needed by passing its point, icon and extra
 * properties through keyed caches. add creates the icon and collects non-null keys from the point
 * and icon caches plus placemarks from the extra caches. When none come back it yields null;
 * otherwise it yields a PinEntry that can add the pin. Either result replaces currentEntry. clear
 * calls clear on every cache, while dispose calls dispose, or reset on the extra caches.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import unnamed.CacheKey
import unnamed.KeyedCache
import unnamed.ListenerUpdater
import unnamed.PinAdder
import unnamed.PinEntry
import unnamed.PlacemarkPropertyCache
import unnamed.PointKey
import unnamed.QuadrilateralRegion
import unnamed.assemble

class PinCache<in Obj : Any>(
    placemarkApplier: (ImageProvider) -> CacheKey<out ImageProvider>,
    private val propertyCaches: List<PlacemarkPropertyCache<*, Obj>>,
    private val imageProviderFactory: Context.(Obj) -> ImageProvider,
    private val imageGenerator: (ImageProvider) -> PinAdder,
    private val pointCache: KeyedCache<Point> = KeyedCache(
        mapFunc = Point::assemble,
        cacheFunc = ::PointKey
    ),
    private val iconCache: KeyedCache<ImageProvider> = KeyedCache(
        mapFunc = ImageProvider::getId,
        cacheFunc = placemarkApplier
    )
) {

    var currentEntry: PinEntry<Obj>? = null
        private set

    fun clear() {
        currentEntry = null
        pointCache.clear()
        iconCache.clear()
        propertyCaches.forEach { it.clear() }
    }

    /**
     * Tests the point cache's current point, not currentEntry.
     */
    fun isInBounds(bounds: QuadrilateralRegion) =
        bounds.contains(pointCache.current())

    fun add(
        context: Context,
        obj: Obj,
        newPoint: Point,
        listenerUpdater: ListenerUpdater
    ): PinEntry<Obj>? {
        // The icon is built on every call, even when no entry results.
        val icon = imageProviderFactory(context, obj)
        val entries: List<CacheKey<*>> = listOfNotNull(
            pointCache.create(newPoint),
            iconCache.create(icon)
        )

        val properties = propertyCaches.mapNotNull {
            it.getPlacemark(obj)
        }

        // When nothing comes back, the result is null, and currentEntry is set to null as well.
        val previous: PinEntry<Obj>? = if (entries.isEmpty() && properties.isEmpty()) {
            null
        } else {
            // keys holds only the non-null results, so its length varies from zero to two.
            PinEntry<Obj>(
                point = newPoint,
                addToMap = imageGenerator(icon),
                keys = entries,
                updateListener = listenerUpdater,
                propertyKeys = properties
            )
        }

        currentEntry = previous
        return previous
    }

    /**
     * Also clears currentEntry, but resets the extra caches where clear would clear them.
     */
    fun dispose() {
        currentEntry = null
        pointCache.dispose()
        iconCache.dispose()
        propertyCaches.forEach { it.reset() }
    }
}
