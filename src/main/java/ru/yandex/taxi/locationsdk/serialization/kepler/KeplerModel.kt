/*
 * The parts of a kepler.gl visualisation state that VisState holds: layers (each on a data set,
 * with its VisConfig), filters, the tooltip fields per data set, split maps and the animation
 * config. Moshi writes them (VisStateJsonAdapter, VisConfigJsonAdapter; the plain parts through
 * Moshi's Kotlin reflection). Nothing in the app builds a VisState yet.
 */
package ru.yandex.taxi.locationsdk.serialization.kepler

import com.squareup.moshi.JsonClass

class Layer(val id: String, val type: String, val config: Config) {
    class Config(val dataId: String?, val label: String, val visConfig: VisConfig)
}

class Filter(val dataId: List<String>)

class InteractionConfig(val tooltip: Map<String?, List<String?>>)

/** The layers shown on one side of a split view, by layer id. */
class SplitMap(val layers: Map<String, Boolean>)

class AnimationConfig(val currentTime: Long? = null, val speed: Int = 1)

class ColorRange(val name: String, val reversed: Boolean, val colors: List<String>)

/** A layer's look; a named colour range (optionally reversed) colours its points and strokes. */
@JsonClass(generateAdapter = true)
class VisConfig(val opacity: Float = 0.8f, colorRangeName: String? = null, reversed: Boolean = false) {
    var strokeOpacity: Double = 0.8
    var thickness: Double = 2.0
    var strokeColor: Any? = null
    var radius: Int = 10
    var fixedRadius: Boolean = false
    var radiusRange: Array<Float>? = arrayOf(0f, 50f)
    var outline: Boolean = false
    var filled: Boolean = true
    var colorRange: ColorRange = ColorRange(colorRangeName ?: "Global Warming", reversed, palette(reversed))
    var strokeColorRange: ColorRange = ColorRange(colorRangeName ?: "Global Warming", reversed, palette(reversed))

    private fun palette(reversed: Boolean) =
        listOf("#5A1846", "#900C3F", "#C70039", "#E3611C", "#F1920E", "#FFC300").let { if (reversed) it.reversed() else it }
}
