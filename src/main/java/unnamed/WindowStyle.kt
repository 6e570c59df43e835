/*
 * What a screen asks of its window's bars: light status or navigation bar icons and the
 * navigation bar's colour kind; a part left null is not asked for.
 */
package unnamed

import com.yandex.mobile.drive.uikit.window.DecorationColor

internal class WindowStyle(
    private val statusBarIconsLight: Boolean? = null,
    private val navigationBarIconsLight: Boolean? = null,
    private val navigationBarColorKind: DecorationColor? = null,
) {
    fun isEmpty() = statusBarIconsLight == null && navigationBarIconsLight == null && navigationBarColorKind == null

    fun lightStatusBarIcons() = statusBarIconsLight

    fun lightNavigationBarIcons() = navigationBarIconsLight

    fun navigationBarColor() = navigationBarColorKind
}
