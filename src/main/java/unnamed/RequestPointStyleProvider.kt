/*
 * Styles request point placemarks on the automotive navigation layer by extending the library's
 * default provider. setStyleData stores style data that provideStyle later uses for every request
 * point.
 */
package unnamed

import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.navigation.automotive.layer.NavigationLayerMode
import com.yandex.mapkit.styling.PlacemarkStyle
import com.yandex.mapkit.styling.automotivenavigation.DefaultRequestPointStyleProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.brarinor.flutter_yandex_mapkit.styles.models.RequestPointStyleData

class RequestPointStyleProvider(private val binding: FlutterPlugin.FlutterPluginBinding) :
  DefaultRequestPointStyleProvider(binding.applicationContext) {
  private var styleData: RequestPointStyleData? = null

  fun setStyleData(styleData: RequestPointStyleData?) {
    this.styleData = styleData
  }

  override fun provideStyle(
    requestPointIdx: Int,
    requestPointCount: Int,
    requestPointType: RequestPointType,
    zoom: Float,
    isTapped: Boolean,
    isBalloonVisible: Boolean,
    mode: NavigationLayerMode,
    output: PlacemarkStyle
  ) {
    // Writes nothing to output while no style data is set, or after setStyleData(null).
    // requestPointType and mode are not passed on, so the style can differ only by index, count,
    // zoom, tap and balloon state.
    styleData?.applyStyle(
      binding,
      requestPointIdx,
      requestPointCount,
      zoom,
      isTapped,
      isBalloonVisible,
      output
    )
  }
}
