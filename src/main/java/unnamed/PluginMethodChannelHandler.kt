/*
 * The factory of the "flutter_yandex_mapkit/MapView" platform view: each view is a MapKit map view
 * that it also puts into the shared map holder, so the map handlers work on the shown map.
 */
package unnamed

import android.content.Context
import android.view.View
import com.yandex.mapkit.mapview.MapView
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import ru.brarinor.flutter_yandex_mapkit.external_api.YandexMapkitExternalApi

class PluginMethodChannelHandler(
    private val mapHolder: MapHolder,
    private val activityPluginHelper: ActivityPluginHelper
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val mapView = MapView(activityPluginHelper.binding?.activity ?: context)
        mapHolder.d(mapView)
        YandexMapkitExternalApi.setMapWindow(mapView.mapWindow)
        return object : PlatformView {
            override fun getView(): View = mapView

            override fun dispose() = YandexMapkitExternalApi.setMapWindow(null)
        }
    }
}
