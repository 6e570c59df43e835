// Stand-in for the Yandex MapKit SDK (styling): the style a placemark is drawn with, as a style
// provider fills it in; drawing is not rebuilt.
package com.yandex.mapkit.styling

class PlacemarkStyle {
    var iconPath: String? = null
        private set
    var scale = 1f
        private set

    fun setIcon(iconPath: String, scale: Float) {
        this.iconPath = iconPath
        this.scale = scale
    }
}
