// Stand-in for the Yandex MapKit SDK (mapview): the Android view of a map with its window; map
// drawing is not rebuilt.
package com.yandex.mapkit.mapview

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mapkit.map.MapWindow

class MapView(context: Context) : FrameLayout(context) {
    val mapWindow = MapWindow()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapWindow.setSize(w, h)
    }

    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        mapWindow.onTouchEvent(event)
        return true
    }
}
