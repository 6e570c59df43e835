/*
 * The request point style Dart sets: an icon (a Flutter asset) for the first, the middle and the
 * last point, and its scale, larger while the point is tapped. A point whose icon is not set keeps
 * the default style.
 */
package ru.brarinor.flutter_yandex_mapkit.styles.models

import com.yandex.mapkit.styling.PlacemarkStyle
import io.flutter.embedding.engine.plugins.FlutterPlugin

class RequestPointStyleData(
    val firstIcon: String?,
    val middleIcon: String?,
    val lastIcon: String?,
    val scale: Float,
    val tappedScale: Float,
) {
    fun applyStyle(
        binding: FlutterPlugin.FlutterPluginBinding,
        requestPointIdx: Int,
        requestPointCount: Int,
        zoom: Float,
        isTapped: Boolean,
        isBalloonVisible: Boolean,
        output: PlacemarkStyle
    ) {
        val icon = when (requestPointIdx) {
            0 -> firstIcon
            requestPointCount - 1 -> lastIcon
            else -> middleIcon
        } ?: return
        output.setIcon(binding.flutterAssets.getAssetFilePathByName(icon), if (isTapped) tappedScale else scale)
    }
}
