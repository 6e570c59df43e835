/*
 * Declares an operation that shows or hides a map object collection, with an optional completion
 * callback.
 */
package com.yandex.mobile.drive.map.tools

import com.yandex.mapkit.map.MapObjectCollection

interface CollectionVisibilityModifier {
    fun setVisible(collection: MapObjectCollection, value: Boolean, callback: () -> Unit = {})
}
