/*
 * Builds the native side of a Flutter map plugin. On engine attach it creates one set of holder
 * objects and passes them by reference into dozens of method handlers and listener handlers, so
 * handlers given the same holder share its state and see each other's updates. The shared
 * MapObjectRegistry works the same way for map objects. A loop over the navigation transport Type
 * values adds one group of handlers for each type. Activity lifecycle calls go straight to
 * ActivityPluginHelper, and engine detach disposes every handler list, empties it and clears the
 * registry, so a later attach starts from empty lists.
 */
package unnamed

import com.yandex.mapkit.navigation.transport.Type
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import ru.brarinor.flutter_yandex_mapkit.listeners.AdvertLayerListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.CameraListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.ConditionsListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsBalloonViewListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsGuidanceListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsNavigationLayerListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsNavigationListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsRequestPointListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsRoadEventsTapListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsRouteViewListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.DirectionsWindshieldListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.GeoObjectTapListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.GuidanceCameraListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.IndoorStateListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.InputListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.MapObjectTapListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.MapWindowSizeChangeListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.MetricsEventListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.RoadEventsLayerListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.TrafficListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport.TransportBalloonViewListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport.TransportGuidanceListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport.TransportNavigationListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport.TransportRequestPointViewListenerHandler
import ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport.TransportRouteViewListenerHandler
import ru.brarinor.flutter_yandex_mapkit.methods.MapMethodHandler
import ru.brarinor.flutter_yandex_mapkit.methods.recording.StartrekClientMethodHandler

/** FlutterYandexMapkitPlugin */
class FlutterYandexMapkitPlugin : FlutterPlugin, ActivityAware {
  /**
   * The view type under which the platform view factory is registered; Flutter's platform view API
   * matches views by this exact string, so the Dart side must use the same value.
   */
  private val pluginChannelName = "flutter_yandex_mapkit/MapView"
  /**
   * One registry per plugin instance, handed to most handlers so that an object stored by one
   * handler can be looked up by another; being a val, it survives detach and is only emptied
   * there.
   */
  private val mapObjectRegistry = MapObjectRegistry()

  /**
   * Holds the holders listed in onAttachedToEngine; on detach this list is only emptied, with no
   * dispose call on its entries.
   */
  private val channelHandlers: MutableList<ChannelHandler<*>> = mutableListOf()
  /**
   * Every method handler from onAttachedToEngine, including the per-transport ones; on detach each
   * entry is disposed in list order and the list is then cleared.
   */
  private val methodHandlers: MutableList<MethodHandler> = mutableListOf()
  /**
   * Disposed after the method handlers and before the listener handlers on detach.
   */
  private val pluginHandlers: MutableList<MapChannelHandler> = mutableListOf()
  /**
   * Disposed last of the three handler lists on detach.
   */
  private val listenerHandlers: MutableList<ListenerHandler> = mutableListOf()

  /**
   * A single helper that receives every activity attach and detach call; ActivityMethodHandler and
   * the platform view factory hold the same instance, so they see the current activity without
   * being rebuilt.
   */
  private val activityPluginHelper = ActivityPluginHelper()

  /**
   * Only forwards the binding; handlers built in onAttachedToEngine reach the activity through
   * activityPluginHelper, so no handler is recreated here.
   */
  override fun onAttachedToActivity(flutterPluginBinding: ActivityPluginBinding) {
    this.activityPluginHelper.onAttachedToActivity(flutterPluginBinding)
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // Fresh holders are made on every engine attach. For example, mapHolder goes into camera,
    // traffic, geometry, screen, gesture and many other handlers, and that is how map state set by
    // one of them is seen by the rest.
    val mapHolder = MapHolder()
    val trafficHolder = TrafficHolder()
    val navigationHolder = NavigationHolder()
    val directionsHolder = DirectionsHolder()
    val navigationControllersHolder = NavigationControllersHolder()
    val roadEventsLayerHolder = RoadEventsLayerHolder()
    val conditionsHolder = ConditionsHolder()
    val advertLayerHolder = AdvertLayerHolder()
    val requestPointHolder = RequestPointHolder()
    val layerEventsHolder = LayerEventsHolder()
    val screenHolder = ScreenHolder()
    val styleHolder = StyleHolder()
    val mapListenerRegistry = MapListenerRegistry()
    val guidanceCameraGetterHolder = GuidanceCameraGetterHolder()

    mapListenerRegistry.d(MapListenerWrapper(mapHolder))
    navigationControllersHolder.d(DefaultControllerFactory())
    // GuidanceCameraGetter gets the same directionsHolder and navigationControllersHolder
    // instances that the directions handlers and per-transport handlers receive below.
    guidanceCameraGetterHolder.d(GuidanceCameraGetter(directionsHolder, navigationControllersHolder))

    // Holds 11 of the 14 holders made above; mapHolder, styleHolder and guidanceCameraGetterHolder
    // are not in it.
    channelHandlers.addAll(
      listOf(
        trafficHolder,
        navigationHolder,
        directionsHolder,
        navigationControllersHolder,
        roadEventsLayerHolder,
        conditionsHolder,
        advertLayerHolder,
        requestPointHolder,
        layerEventsHolder,
        screenHolder,
        mapListenerRegistry
      )
    )

    // Both objects are built ahead of the lists because each one goes into two places:
    // cameraListenerHandler into MapMethodHandler and listenerHandlers,
    // mapObjectTapListenerHandler into TapMethodHandler and listenerHandlers. Each appears once in
    // listenerHandlers.
    val cameraListenerHandler = CameraListenerHandler(flutterPluginBinding, mapHolder)
    val mapObjectTapListenerHandler = MapObjectTapListenerHandler(flutterPluginBinding, mapObjectRegistry)

    // A single image provider is shared by the geometry, map objects and map object collection
    // handlers.
    val flutterImageProviders = FlutterImageProviders(flutterPluginBinding)

    // Not tracked in channelHandlers. It is shared by MapViewMethodHandler, the geometry and shape
    // handlers, DirectionsGuidanceListenerHandler and every per-transport
    // TransportGuidanceListenerHandler.
    val guidanceHolder = GuidanceHolder()

    val trafficCollectionPlugin = TrafficCollectionPlugin(flutterPluginBinding)
    // Registered in methodHandlers and also passed in a one-item list to
    // TrafficLayerMethodHandler, so both use the same instance.
    val trafficMethodHandler =
      TrafficMethodHandler(flutterPluginBinding, trafficHolder, mapHolder)

    // Passed as a sub-handler to MapObjectsMethodHandler together with shapeMethodHandler, and on
    // its own to MapObjectCollectionMethodHandler. It is also registered directly, where it
    // appears once in methodHandlers.
    val geometryMethodHandler = GeometryMethodHandler(
      flutterPluginBinding,
      mapObjectRegistry,
      mapHolder,
      flutterImageProviders,
      guidanceHolder
    )

    val shapeMethodHandler = ShapeMethodHandler(
      flutterPluginBinding,
      mapObjectRegistry,
      guidanceHolder
    )

    // Takes part in two ways: it is added to methodHandlers as a handler and disposed with them,
    // and StartrekClientMethodHandler and RecordingMethodHandler receive it as a shared holder.
    val recordingHolder = RecordingHolder(flutterPluginBinding)

    // The order here is the order of dispose calls on detach. The GuidanceCameraMethodHandler in
    // this list uses the key "directions"; the transport loop adds one more for each Type name.
    methodHandlers.addAll(
      listOf(
        MapViewMethodHandler(flutterPluginBinding, guidanceHolder, mapObjectRegistry, mapHolder),
        MapMethodHandler(flutterPluginBinding, mapHolder, cameraListenerHandler, mapListenerRegistry, mapObjectRegistry),
        trafficCollectionPlugin,
        trafficMethodHandler,
        PlacemarkMethodHandler(flutterPluginBinding, mapObjectRegistry),
        TrafficLayerMethodHandler(flutterPluginBinding, mapHolder, listOf(trafficMethodHandler)),
        ZoomMethodHandler(flutterPluginBinding),
        ImageMethodHandler(flutterPluginBinding),
        CopyrightMethodHandler(flutterPluginBinding),
        LayerMethodHandler(flutterPluginBinding),
        ScreenMethodHandler(flutterPluginBinding, mapHolder),
        RouteMethodHandler(flutterPluginBinding, mapHolder),
        MapObjectsMethodHandler(flutterPluginBinding, mapObjectRegistry, mapHolder, flutterImageProviders, listOf(geometryMethodHandler, shapeMethodHandler)),
        MapObjectCollectionMethodHandler(
          flutterPluginBinding,
          mapObjectRegistry,
          flutterImageProviders,
          listOf(
            geometryMethodHandler
          )
        ),
        geometryMethodHandler,
        shapeMethodHandler,
        TapMethodHandler(flutterPluginBinding, mapObjectRegistry, mapObjectTapListenerHandler),
        DrawingMethodHandler(flutterPluginBinding, mapObjectRegistry),
        PolygonMethodHandler(flutterPluginBinding, mapObjectRegistry),
        DirectionsMethodHandler(flutterPluginBinding, mapObjectRegistry, navigationHolder),
        RoutePointMethodHandler(flutterPluginBinding, mapObjectRegistry),
        DirectionsRouteMethodHandler(
          flutterPluginBinding,
          mapObjectRegistry,
          navigationHolder,
          directionsHolder,
          mapHolder
        ),
        GuidanceCameraMethodHandler(flutterPluginBinding, guidanceCameraGetterHolder, "directions"),
        DirectionsRequestPointMethodHandler(flutterPluginBinding, mapObjectRegistry),
        DirectionsRoadEventsMethodHandler(flutterPluginBinding, mapObjectRegistry, navigationHolder),
        DrivingBalloonViewHandler(flutterPluginBinding, mapObjectRegistry),
        DirectionsWindshieldMethodHandler(flutterPluginBinding, navigationHolder),
        RoadEventsMethodHandler(flutterPluginBinding, roadEventsLayerHolder, requestPointHolder, mapHolder),
        DrivingRouteMethodHandler(flutterPluginBinding, navigationHolder),
        ConditionsMethodHandler(flutterPluginBinding, conditionsHolder, mapObjectRegistry),
        TransportMethodHandler(flutterPluginBinding, mapObjectRegistry),
        AdvertLayerMethodHandler(flutterPluginBinding, advertLayerHolder, mapHolder),
        ScreenshotMethodHandler(flutterPluginBinding),
        SettingsMethodHandler(flutterPluginBinding, mapHolder),
        RequestPointMethodHandler(flutterPluginBinding, requestPointHolder),
        ActivityMethodHandler(flutterPluginBinding, activityPluginHelper, mapHolder),
        NavigationMethodHandler(flutterPluginBinding, mapObjectRegistry),
        NavigationRouteMethodHandler(flutterPluginBinding, mapObjectRegistry),
        NavigationRequestPointMethodHandler(flutterPluginBinding, mapObjectRegistry),
        StyleMethodHandler(flutterPluginBinding, styleHolder),
        ScreenDisplayMethodHandler(flutterPluginBinding, screenHolder, mapHolder),
        MapTextMethodHandler(flutterPluginBinding, mapObjectRegistry),
        LocationMethodHandler(flutterPluginBinding),
        NavigationLayerMethodHandler(flutterPluginBinding, mapObjectRegistry),
        PermissionsMethodHandler(flutterPluginBinding),
        DrawingOrderMethodHandler(flutterPluginBinding, mapObjectRegistry),
        ClusterMethodHandler(flutterPluginBinding, mapObjectRegistry),
        BalloonMethodHandler(flutterPluginBinding, mapObjectRegistry),
        LocaleMethodHandler(flutterPluginBinding, mapObjectRegistry),
        ViewportMethodHandler(flutterPluginBinding, mapObjectRegistry),
        ExportMethodHandler(flutterPluginBinding),
        GestureMethodHandler(flutterPluginBinding, mapHolder),
        LogMethodHandler(flutterPluginBinding),
        DebugMethodHandler(flutterPluginBinding),
        recordingHolder,
        StartrekClientMethodHandler(flutterPluginBinding, mapObjectRegistry, recordingHolder),
        RecordingMethodHandler(flutterPluginBinding, mapObjectRegistry, recordingHolder),
        AppInfoMethodHandler(flutterPluginBinding)
      )
    )

    // Holds only the map lifecycle channel handler, which shares mapHolder with the map handlers.
    pluginHandlers.addAll(
      listOf(
        MapLifecycleChannelHandler(flutterPluginBinding, mapHolder)
      )
    )

    // Paired with the method handlers through shared holders. For example,
    // DirectionsNavigationListenerHandler and DirectionsMethodHandler both get navigationHolder,
    // and this GuidanceCameraListenerHandler uses the same "directions" key as its method handler
    // counterpart.
    listenerHandlers.addAll(
      listOf(
        IndoorStateListenerHandler(flutterPluginBinding, mapHolder, mapObjectRegistry),
        cameraListenerHandler,
        GuidanceCameraListenerHandler(flutterPluginBinding, guidanceCameraGetterHolder, "directions"),
        InputListenerHandler(flutterPluginBinding, mapHolder),
        mapObjectTapListenerHandler,
        TrafficListenerHandler(flutterPluginBinding, trafficHolder),
        DirectionsNavigationListenerHandler(flutterPluginBinding, navigationHolder),
        DirectionsNavigationLayerListenerHandler(flutterPluginBinding, directionsHolder),
        DirectionsRouteViewListenerHandler(flutterPluginBinding, mapObjectRegistry, directionsHolder),
        DirectionsBalloonViewListenerHandler(flutterPluginBinding, mapObjectRegistry, directionsHolder),
        LayerEventsPropertyListenerHandler(flutterPluginBinding, navigationHolder, styleHolder),
        DirectionsGuidanceListenerHandler(
          flutterPluginBinding,
          navigationHolder,
          guidanceHolder,
          mapObjectRegistry
        ),
        ConditionsListenerHandler(flutterPluginBinding, mapObjectRegistry),
        DirectionsWindshieldListenerHandler(flutterPluginBinding, navigationHolder),
        RoadEventsLayerListenerHandler(flutterPluginBinding, roadEventsLayerHolder),
        DirectionsRoadEventsTapListenerHandler(flutterPluginBinding, directionsHolder),
        DirectionsRequestPointListenerHandler(flutterPluginBinding, directionsHolder),
        AdvertLayerListenerHandler(flutterPluginBinding, advertLayerHolder, mapObjectRegistry),
        LayerEventsListenerHandler(flutterPluginBinding, layerEventsHolder),
        GeoObjectTapListenerHandler(flutterPluginBinding, mapHolder, mapObjectRegistry),
        MapWindowSizeChangeListenerHandler(flutterPluginBinding, mapHolder),
        MetricsEventListenerHandler(flutterPluginBinding)
      )
    )

    // Adds 5 method handlers and 7 listener handlers for every transport Type value. With three
    // enum values, for example, that is 15 and 21 extra entries. Each handler gets the shared
    // navigationControllersHolder along with its own transportType.
    Type.values().forEach { transportType ->
      val name = transportType.name
      methodHandlers.addAll(
        listOf(
          TransportNavigationMethodHandler(flutterPluginBinding, mapObjectRegistry, navigationControllersHolder, transportType),
          TransportBalloonMethodHandler(
            flutterPluginBinding,
            mapObjectRegistry,
            navigationControllersHolder,
            transportType,
            mapHolder
          ),
          TransportRequestPointMethodHandler(
            flutterPluginBinding,
            mapObjectRegistry,
            navigationControllersHolder,
            transportType
          ),
          TransportRouteMethodHandler(flutterPluginBinding, navigationControllersHolder, transportType),
          GuidanceCameraMethodHandler(flutterPluginBinding, guidanceCameraGetterHolder, name)
        )
      )

      // Built from the same arguments as the method handlers for this type, plus styleHolder for
      // the style listener and guidanceHolder for the guidance listener.
      listenerHandlers.addAll(
        listOf(
          TransportNavigationListenerHandler(
            flutterPluginBinding,
            navigationControllersHolder,
            transportType
          ),
          TransportBalloonViewListenerHandler(
            flutterPluginBinding,
            mapObjectRegistry,
            navigationControllersHolder,
            transportType
          ),
          TransportRequestPointViewListenerHandler(
            flutterPluginBinding,
            navigationControllersHolder,
            transportType
          ),
          TransportRouteViewListenerHandler(
            flutterPluginBinding,
            mapObjectRegistry,
            navigationControllersHolder,
            transportType
          ),
          TransportGuidanceListenerHandler(
            flutterPluginBinding,
            navigationControllersHolder,
            transportType,
            guidanceHolder
          ),
          TransportStyleListenerHandler(
            flutterPluginBinding,
            navigationControllersHolder,
            transportType,
            styleHolder
          ),
          GuidanceCameraListenerHandler(flutterPluginBinding, guidanceCameraGetterHolder, name)
        )
      )
    }

    // The factory gets the same mapHolder and activityPluginHelper that the handlers already hold,
    // so map views it creates share state with them.
    flutterPluginBinding.platformViewRegistry.registerViewFactory(
      pluginChannelName,
      PluginMethodChannelHandler(mapHolder, activityPluginHelper)
    )
  }

  /**
   * Only forwards to the helper; the handler lists are left unchanged.
   */
  override fun onDetachedFromActivity() = this.activityPluginHelper.onDetachedFromActivity()

  /**
   * Only forwards; the handlers are kept for the later reattach call.
   */
  override fun onDetachedFromActivityForConfigChanges() = this.activityPluginHelper.onDetachedFromActivityForConfigChanges()

  /**
   * Disposes method handlers, then plugin handlers, then listener handlers, and clears each list
   * after its dispose loop. Without the clears, the next onAttachedToEngine would add new handlers
   * next to the disposed ones.
   */
  override fun onDetachedFromEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    methodHandlers.forEach {
      it.dispose()
    }
    methodHandlers.clear()

    pluginHandlers.forEach {
      it.dispose()
    }
    pluginHandlers.clear()

    listenerHandlers.forEach {
      it.dispose()
    }
    listenerHandlers.clear()

    // Holders are dropped from the list with no dispose call.
    channelHandlers.clear()
    // The registry object stays, because it is a val, but it is emptied, so a later attach begins
    // with no registered map objects.
    mapObjectRegistry.clear()
  }

  /**
   * Hands the new binding to the helper; the handlers read it from there.
   */
  override fun onReattachedToActivityForConfigChanges(flutterPluginBinding: ActivityPluginBinding) = this.activityPluginHelper.onReattachedToActivityForConfigChanges(flutterPluginBinding)

  companion object {
    // Lives on the companion object, so it can be called without a plugin instance. It passes the
    // three callbacks, each taking a String and a map of nullable strings, to EventLogBridge in
    // the same order, and subscribes the bridge to the runtime event log.
    fun setEventReporters(
      onMapkitEvent: (String, Map<String, String?>) -> Unit,
      onPluginEvent: (String, Map<String, String?>) -> Unit,
      onAssertEvent: (String, Map<String, String?>) -> Unit
    ) {
      EventLogBridge.setListeners(
        onMapkitEvent,
        onPluginEvent,
        onAssertEvent
      )
      EventLogBridge.start()
    }
  }
}
