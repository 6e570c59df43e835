/*
 * Links a TextureDriver to the app lifecycle, so that app resume and pause events resume and pause
 * the texture. The observer is started on attach and stopped when the returned Disposable is
 * disposed.
 */
package com.yandex.mobile.drive.map

import android.app.Application
import unnamed.AppLifecycleObserver
import unnamed.Disposable
import unnamed.MapScopedHandler
import unnamed.TextureDriver

internal class TextureHandler(
    app: Application,
    private val texture: TextureDriver,
) : MapScopedHandler {

    private val lifecycle = object : AppLifecycleObserver(app) {
        override fun onResume() {
            texture.resume()
        }

        override fun onPause() {
            texture.pause()
        }
    }

    override fun attach(): Disposable {
        lifecycle.start()
        return Disposable {
            lifecycle.stop()
        }
    }
}
