/*
 * Top bar view built from an inflated layout with two icon buttons, a title, a subtitle and a
 * divider. updateContent sets all of them in one call, and the two action setters attach the click
 * handlers.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.yandex.bricks.Brick

class TopBarBrick(activity: Activity): Brick() {

    /**
     * The layout is inflated and its children looked up once, at construction, so getView always
     * returns this same container.
     */
    private val container: View = inflate(activity, R.layout.msg_b_dialog_top)
    private val leftButton: ImageView = container.requireViewById(R.id.dialog_top_left_button)
    private val rightButton: ImageView = container.requireViewById(R.id.dialog_top_right_button)
    private val titleView: TextView = container.requireViewById(R.id.dialog_top_title)
    private val subtitleView: TextView = container.requireViewById(R.id.dialog_top_subtitle)
    private val dividerView: View = container.requireViewById(R.id.dialog_top_divider)
    override fun getView() = container

    /**
     * Every argument takes effect on each call, and omitted ones fall back to their defaults. A
     * bare call therefore hides both buttons, the title and the subtitle, and shows the divider.
     */
    fun updateContent(
        @DrawableRes leftIcon: Int? = null,
        @DrawableRes rightIcon: Int? = null,
        titleText: String? = null,
        subtitleText: String? = null,
        isNeedDivider: Boolean = true,
    ) {
        leftIcon?.let(leftButton::setImageResource)
        // Buttons become INVISIBLE rather than GONE, so they keep their space in the layout. A
        // null icon only hides the button and leaves the previous image set.
        leftButton.visibility = if (leftIcon == null) View.INVISIBLE else View.VISIBLE
        rightIcon?.let(rightButton::setImageResource)
        rightButton.visibility = if (rightIcon == null) View.INVISIBLE else View.VISIBLE
        titleText?.let(titleView::setText)
        // Text views use GONE, so a missing title or subtitle gives up its space. As with the
        // icons, the old text stays set while the view is hidden.
        titleView.visibility = if (titleText == null) View.GONE else View.VISIBLE
        subtitleText?.let(subtitleView::setText)
        subtitleView.visibility = if (subtitleText == null) View.GONE else View.VISIBLE
        dividerView.visibility = if (isNeedDivider) View.VISIBLE else View.GONE
    }

    /** The status picker's call: the left icon and the title. */
    fun configure(@DrawableRes leftIcon: Int? = null, title: String? = null) = updateContent(leftIcon, titleText = title)

    fun setLeftButtonAction(action: Action2<Unit>) {
        // A view holds only one click listener, so calling this again replaces the earlier action.
        leftButton.setOnClickListener {
            action()
        }
    }

    fun setRightButtonAction(action: Action2<Unit>) {
        rightButton.setOnClickListener {
            action()
        }
    }
}
