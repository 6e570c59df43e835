// Stand-in for the Yandex MapKit SDK (navigation.automotive.layer): the driving navigation layer
// with its guidance camera; map drawing is not rebuilt.
package com.yandex.mapkit.navigation.automotive.layer

import com.yandex.mapkit.navigation.guidance_camera.Camera

class NavigationLayer {
    val camera = Camera()
}
