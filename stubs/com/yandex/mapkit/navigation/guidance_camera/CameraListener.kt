// Stand-in for the Yandex MapKit SDK (navigation.guidance_camera): mode changes of the guidance
// camera.
package com.yandex.mapkit.navigation.guidance_camera

fun interface CameraListener {
    fun onCameraModeChanged()
}
