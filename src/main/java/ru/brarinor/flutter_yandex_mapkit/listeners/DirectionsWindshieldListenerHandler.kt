/*
 * Bridges the navigation windshield's change callbacks to the directions_windshield_listener event
 * stream. onListen builds one WindshieldListener, adds it to the guidance windshield taken from
 * the navigation holder, and keeps it so onCancel can remove it and clear the cached sign.
 * Manoeuvre, lane-sign and road-event changes are always forwarded, the last two as bare type
 * markers. Direction-sign changes are deduplicated against lastDirectionSign, the first sign of
 * the most recent list whose event block ran.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import com.yandex.mapkit.navigation.automotive.UpcomingDirectionSign
import com.yandex.mapkit.navigation.automotive.WindshieldListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.NavigationHolder
import unnamed.automotiveUpcomingManoeuvreToMap
import unnamed.upcomingDirectionSignToMap

class DirectionsWindshieldListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val navigationHolder: NavigationHolder
) : ListenerHandler(
    binding,
    "directions_windshield_listener"
) {
    private var windshieldListener: WindshieldListener? = null
    /**
     * Null before any send, after an empty sign list and after cancel, so the next non-empty list
     * is not filtered out.
     */
    private var lastDirectionSign: UpcomingDirectionSign? = null

    override fun onCancel(arguments: Any?) {
        windshieldListener?.let {
            navigationHolder.get().guidance.windshield.removeListener(it)
            windshieldListener = null
            lastDirectionSign = null
        }
    }

    override fun onListen(arguments: Any?) {
        windshieldListener = object : WindshieldListener {
            override fun onManoeuvresChanged() {
                sendEvent {
                    val guidance = navigationHolder.get().guidance
                    val currentRoute = guidance.currentRoute
                    mapOf(
                        "type" to "onManoeuvresChanged",
                        "manoeuvres" to
                            if (currentRoute != null) {
                                // Manoeuvres are converted only while a route exists, because each
                                // conversion takes the current route; with no route the event
                                // carries an empty list.
                                guidance.windshield.manoeuvres.map {
                                    it.automotiveUpcomingManoeuvreToMap(
                                        currentRoute
                                    )
                                }
                            } else emptyList<Any>()
                    )
                }
            }

            override fun onDirectionSignChanged() {
                val guidance = navigationHolder.get().guidance
                val directionSigns =
                    if (guidance.currentRoute != null) guidance.windshield.directionSigns else emptyList()

                // An empty list, which includes the no-route case, sends nothing and only resets
                // the cache.
                if (directionSigns.isEmpty()) {
                    lastDirectionSign = null
                    return
                }
                val firstSign = directionSigns.first()
                // Only send an update when the first sign's converted map, as a string,
                // differs from that of the last sign sent.
                val newLastSignMap = firstSign.upcomingDirectionSignToMap().toString()
                // With no cached sign the safe call yields null, and toString turns it into the
                // string "null".
                val previousLastSignMap =
                    lastDirectionSign?.let { it.upcomingDirectionSignToMap() }.toString()

                // Only the first sign is compared, so a list whose first sign converts to the same
                // string is dropped even if later signs differ.
                if (newLastSignMap == previousLastSignMap) return
                val directionSignsMap =
                    directionSigns.map { it.upcomingDirectionSignToMap() }
                sendEvent {
                    // The cache is updated inside the sendEvent block, so it changes only when
                    // that block runs.
                    lastDirectionSign = firstSign
                    mapOf(
                        "type" to "onDirectionSignsChanged",
                        "directionSigns" to directionSignsMap
                    )
                }
            }

            override fun onLaneSignChanged() {
                sendEvent {
                    mapOf(
                        "type" to "onLaneSignChanged"
                    )
                }
            }

            override fun onRoadEventsChanged() {
                sendEvent {
                    mapOf(
                        "type" to "onRoadEventsChanged"
                    )
                }
            }

        }.also { navigationHolder.get().guidance.windshield.addListener(it) }
    }
}
