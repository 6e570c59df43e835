/*
 * Streams the map's indoor state on indoor_state_listener: active-level changes, focusing on a
 * plan and leaving it. onListen and onCancel only delegate to the attach and detach helpers, which
 * add the IndoorStateListener to the map from the holder and remove it again. A focused plan is
 * registered in the reference registry so its event can carry a refId next to the plan's levels
 * and active level id. These event maps use the key "event" where the other listeners use "type".
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import com.yandex.mapkit.indoor.IndoorPlan
import com.yandex.mapkit.indoor.IndoorStateListener
import ru.brarinor.flutter_yandex_mapkit.ReferenceType
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapHolder
import unnamed.MapObjectRegistry
import unnamed.indoorLevelsToMap

class IndoorStateListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val mapHolder: MapHolder,
    private val referencesCache: MapObjectRegistry,
) : ListenerHandler(
    binding,
    "indoor_state_listener"
) {

    private var indoorStateListener: IndoorStateListener? = null

    /**
     * The listener is stored in the field and then added to the map, so detach can later pass the
     * same instance to removeIndoorStateListener.
     */
    private fun attachIndoorStateListener() {
        indoorStateListener = object : IndoorStateListener {
            // Only the level id is sent; the plan it belongs to is not part of the event.
            override fun onActiveLevelChanged(activeLevel: String) {
                sendEvent {
                    mapOf(
                        "event" to "onActiveLevelChanged",
                        "activeLevelId" to activeLevel
                    )
                }
            }

            override fun onActivePlanFocused(activePlan: IndoorPlan) {
                // Registration happens outside the sendEvent block, as soon as the callback fires.
                val id = referencesCache.register(ReferenceType.INDOOR_PLAN, activePlan)
                sendEvent {
                    mapOf(
                        "event" to "onActivePlanFocused",
                        "levels" to activePlan.levels.indoorLevelsToMap(),
                        "activeLevelId" to activePlan.activeLevelId,
                        "refId" to id,
                    )
                }
            }

            override fun onActivePlanLeft() {
                sendEvent {
                    mapOf(
                        "event" to "onActivePlanLeft",
                    )
                }
            }
        }.also {
            mapHolder.get().mapWindow.map.addIndoorStateListener(it)
        }
    }

    private fun detachIndoorStateListener() {
        indoorStateListener?.also {
            mapHolder.get().mapWindow.map.removeIndoorStateListener(it)
        }

        // The field is cleared even when nothing was attached, so a second detach does nothing.
        indoorStateListener = null
    }

    override fun onCancel(arguments: Any?) {
        detachIndoorStateListener()
    }

    override fun onListen(arguments: Any?) {
        attachIndoorStateListener()
    }
}
