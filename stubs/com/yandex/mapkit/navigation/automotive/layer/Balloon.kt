// Stand-in for the Yandex MapKit SDK (navigation.automotive.layer): the content of a route balloon.
package com.yandex.mapkit.navigation.automotive.layer

class Balloon
