// Stand-in for the Yandex MapKit SDK (navigation.guidance_camera): the guidance camera with its
// mode and listeners.
package com.yandex.mapkit.navigation.guidance_camera

class Camera {
    private val listeners = mutableListOf<CameraListener>()
    private var mode = CameraMode.FOLLOWING

    fun cameraMode(): CameraMode = mode

    fun addListener(listener: CameraListener) {
        listeners += listener
    }

    fun removeListener(listener: CameraListener) {
        listeners -= listener
    }
}
