// Stand-in for the Yandex MapKit SDK (navigation.transport): the guidance modes.
package com.yandex.mapkit.navigation.transport

enum class GuidanceMode { GUIDANCE, FREE_DRIVE }
