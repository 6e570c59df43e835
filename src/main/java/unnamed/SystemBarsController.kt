/*
 * Reads and sets whether a window's status and navigation bars draw dark icons for a light
 * background (their light appearance), through the content view's insets controller.
 */
package unnamed

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class SystemBarsController(private val window: Window, private val view: View?) {
    private val controller: WindowInsetsController
        get() = view?.windowInsetsController ?: window.insetsController!!

    fun isLightNavigationBarAppearance(): Boolean =
        controller.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS != 0

    fun setLightNavigationBarAppearance(light: Boolean) =
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light)

    fun setLightStatusBarAppearance(light: Boolean) =
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light)

    private fun setAppearance(flag: Int, on: Boolean) =
        controller.setSystemBarsAppearance(if (on) flag else 0, flag)
}
