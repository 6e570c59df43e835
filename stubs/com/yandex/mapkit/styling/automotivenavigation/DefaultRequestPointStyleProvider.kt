// Stand-in for the Yandex MapKit SDK (automotive navigation styling): the navigation layer's
// request point styles; the default leaves the placemark's style as it is.
package com.yandex.mapkit.styling.automotivenavigation

import android.content.Context
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.navigation.automotive.layer.NavigationLayerMode
import com.yandex.mapkit.styling.PlacemarkStyle

open class DefaultRequestPointStyleProvider(context: Context) {
    open fun provideStyle(
        requestPointIdx: Int,
        requestPointCount: Int,
        requestPointType: RequestPointType,
        zoom: Float,
        isTapped: Boolean,
        isBalloonVisible: Boolean,
        mode: NavigationLayerMode,
        output: PlacemarkStyle
    ) = Unit
}
