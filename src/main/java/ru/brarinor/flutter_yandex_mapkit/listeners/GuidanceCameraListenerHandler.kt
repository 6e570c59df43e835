/*
 * Reports mode changes of one guidance camera, chosen by typeName, on a stream whose name ends
 * with the lowercased typeName. onListen attaches a CameraListener to the camera the getter holder
 * returns, and onCancel detaches it from the camera looked up again at that moment.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import com.yandex.mapkit.navigation.guidance_camera.Camera
import com.yandex.mapkit.navigation.guidance_camera.CameraListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.GuidanceCameraGetterHolder
import unnamed.MapkitValueConverter

class GuidanceCameraListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val guidanceCameraGetterHolder: GuidanceCameraGetterHolder,
    private val typeName: String
) : ListenerHandler(
    binding,
    "guidance_camera_listener/${typeName.lowercase()}"
) {

    private var cameraListener: CameraListener? = null
    /**
     * Looked up on every call rather than cached, so adding, removing and every event each use
     * whatever camera the getter returns for typeName at that time.
     */
    private fun findCamera(): Camera {
        return guidanceCameraGetterHolder.get().getCamera(typeName)
    }

    override fun onCancel(arguments: Any?) {
        cameraListener?.let {
            findCamera().removeListener(it)
            cameraListener = null
        }
    }

    override fun onListen(arguments: Any?) {
        cameraListener = CameraListener {
            sendEvent {
                mapOf(
                    "type" to "onCameraModeChanged",
                    "cameraMode" to MapkitValueConverter.cameraModeToValue(findCamera().cameraMode())
                )
            }
        }.also {
            findCamera().addListener(it)
        }
    }
}
