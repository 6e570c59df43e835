/*
 * Wraps a Bitmap in a single read-only property for internal use.
 */
package com.yandex.mobile.drive.map.tools

import android.graphics.Bitmap

internal class BitmapHolder(
    val bitmap: Bitmap?
)
