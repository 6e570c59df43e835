/*
 * Configures the toolbar for a create or edit screen. It hides the subtitle, titles the screen by
 * mode, raises the toolbar, and adds an always-shown menu item that starts hidden. Callers reveal
 * the item later through setMenuItemVisible.
 */
package unnamed

import android.view.MenuItem
import android.view.View

import com.yandex.dsl.views.menu.MenuShowAsAction
import com.yandex.dsl.views.setElevationCompat
import com.yandex.dsl.views.setTextResource
import com.yandex.messaging.ui.toolbar.ToolbarUi

class GoToNextMenuController(
    override val ui: ToolbarUi,
    arguments: GoToNextArguments,
    experimentConfig: ExperimentConfig
) : BaseBrick<ToolbarUi>() {
    /**
     * Assigned once in init and kept for the controller's lifetime.
     */
    val menuItem: MenuItem

    init {
        val ui = this.ui
        ui.subtitle.visibility = View.GONE
        val text = ui.title
        // The isEditMode argument chooses between the edit and create title strings.
        val textStringId =
            if (arguments.isEditMode) R.string.title_edit_mode else R.string.title_create_mode
        text.setTextResource(textStringId)
        // The run block returns the newly added item, which becomes the menuItem field.
        menuItem = ui.toolbar.run {
            setElevationCompat(8.dpToPx())
            val menuItem = menu.add(
                resources.getString(R.string.create_go_to_next_screen)
            ).apply {
                setShowAsAction(MenuShowAsAction.ALWAYS.value)
                // Hidden at creation; only setMenuItemVisible makes it appear.
                isVisible = false
                setTintColor(context, R.attr.iconTintEnableOnSurface)
            }
            menuItem
        }
    }

    fun setMenuItemVisible(visible: Boolean) {
        menuItem.isVisible = visible
    }
}
