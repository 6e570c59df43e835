/*
 * Finds a guidance camera by name: "directions" is the camera of the driving navigation layer,
 * any other name is a transport Type whose layer's camera is used.
 */
package unnamed

import com.yandex.mapkit.navigation.guidance_camera.Camera
import com.yandex.mapkit.navigation.transport.Type

class GuidanceCameraGetter(
    private val directionsHolder: DirectionsHolder,
    private val navigationControllersHolder: NavigationControllersHolder
) {
    fun getCamera(typeName: String): Camera =
        if (typeName == "directions") {
            directionsHolder.get().camera
        } else {
            navigationControllersHolder.getNavigationControllers()
                .getTransportController(Type.valueOf(typeName)).transportLayer.camera
        }
}
