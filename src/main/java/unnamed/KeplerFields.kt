/*
 * The kepler.gl export's location fields (which of them tooltips show) and its split maps: with
 * two or more layers, one map per layer.
 */
package unnamed

import ru.yandex.taxi.locationsdk.serialization.kepler.Layer
import ru.yandex.taxi.locationsdk.serialization.kepler.SplitMap

class KeplerField(val name: String, val tooltip: Boolean)

fun allFields() = listOf(
    KeplerField("latDegrees", true), KeplerField("lonDegrees", true), KeplerField("accuracyHorizontalM", true),
    KeplerField("speedMS", true), KeplerField("locationType", true), KeplerField("actualityTimestampNs", false),
)

fun arrayOfSplitMap(layers: List<Layer>): Array<SplitMap>? =
    layers.takeIf { it.size > 1 }?.map { layer -> SplitMap(layers.associate { it.id to (it === layer) }) }?.toTypedArray()
