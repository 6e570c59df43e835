// Stand-in for the Yandex MapKit SDK (navigation.guidance_camera): the guidance camera modes.
package com.yandex.mapkit.navigation.guidance_camera

enum class CameraMode { FOLLOWING, OVERVIEW, FREE }
