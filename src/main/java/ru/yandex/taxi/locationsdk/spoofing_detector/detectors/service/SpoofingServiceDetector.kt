/*
 * Spoofing by the regions service: the world is cut into quadkey tiles of the configured detail;
 * a fix is spoofed when it lies in a region the service gave for its tile. A tile's regions are
 * asked for (SpoofingRegionsService, at most once per requestMinInterval a tile) when a fix falls
 * in a tile with none or stale ones (older than responseTtl); up to maxCacheSize tiles are kept.
 * Checks only look at the cache; requests run while start()'s handle is not disposed.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService.SpoofingRegionsRequest
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService.SpoofingRegionsResult
import unnamed.MonotonicClock
import unnamed.SdkLogger
import unnamed.SpoofingRegion

interface SpoofingRegionsService {
    fun requestSpoofingRegions(request: SpoofingRegionsRequest): Single<SpoofingRegionsResult>

    data class SpoofingRegionsRequest(val quadKey: String, val version: String?)

    sealed class SpoofingRegionsResult {
        data class Success(val version: String, val quadKey: String, val regions: List<SpoofingRegion>) : SpoofingRegionsResult()
        object NotChanged : SpoofingRegionsResult()
        object Error : SpoofingRegionsResult()
    }
}

/** The quadkey (Web Mercator tile path, digits 0-3) of the tile at [detail] that holds the point. */
fun quadKey(latDegrees: Double, lonDegrees: Double, detail: Int): String {
    val lat = latDegrees.coerceIn(-85.05112878, 85.05112878) * PI / 180
    val x = (lonDegrees + 180) / 360
    val y = 0.5 - ln(tan(PI / 4 + lat / 2)) / (2 * PI)
    val size = 1L shl detail
    val tileX = (x * size).toLong().coerceIn(0, size - 1)
    val tileY = (y * size).toLong().coerceIn(0, size - 1)
    return (detail downTo 1).joinToString("") { level ->
        val mask = 1L shl (level - 1)
        ((if (tileX and mask != 0L) 1 else 0) + (if (tileY and mask != 0L) 2 else 0)).toString()
    }
}

class SpoofingServiceDetector(
    private val api: SpoofingRegionsService,
    private val config: () -> SpoofingDetectorConfig.ServiceConfig?,
    private val clock: MonotonicClock,
    private val log: SdkLogger,
    private val computationScheduler: Scheduler,
) {
    private class Tile(val version: String?, val regions: List<SpoofingRegion>, val receivedAt: SourceTimestamp<Any>?, val requestedAt: SourceTimestamp<Any>)

    private val tiles = LinkedHashMap<String, Tile>()
    private var requests: CompositeDisposable? = null

    fun isSpoofed(latDegrees: Double, lonDegrees: Double): Boolean {
        val config = config() ?: return false
        val key = quadKey(latDegrees, lonDegrees, config.requestQuadKeyDetail)
        val now = clock.seconds()
        val tile = synchronized(tiles) { tiles[key] }
        val fresh = tile?.receivedAt?.let { now - it <= config.responseTtl } ?: false
        if (!fresh && (tile == null || now - tile.requestedAt >= config.requestMinInterval)) request(key, tile, now, config)
        return fresh && tile!!.regions.any { it.contains(latDegrees, lonDegrees) }
    }

    private fun request(key: String, tile: Tile?, now: SourceTimestamp<Any>, config: SpoofingDetectorConfig.ServiceConfig) {
        val requests = requests ?: return
        synchronized(tiles) { tiles[key] = Tile(tile?.version, tile?.regions ?: emptyList(), tile?.receivedAt, now) }
        requests.add(api.requestSpoofingRegions(SpoofingRegionsRequest(key, tile?.version)).observeOn(computationScheduler).subscribe({ result ->
            synchronized(tiles) {
                when (result) {
                    is SpoofingRegionsResult.Success -> tiles[key] = Tile(result.version, result.regions, clock.seconds(), now)
                    SpoofingRegionsResult.NotChanged -> tiles[key]?.let { tiles[key] = Tile(it.version, it.regions, clock.seconds(), now) }
                    SpoofingRegionsResult.Error -> Unit
                }
                while (tiles.size > config.maxCacheSize) tiles.remove(tiles.keys.first())
            }
        }, { log.e("SpoofingServiceDetector", it) }))
    }

    fun start(): Disposable {
        val started = CompositeDisposable()
        requests = started
        return started
    }

}
