/*
 * The alert button row's layout, view ids and label colour, and the context helpers its view uses.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

object Layouts {
    val alertButtonView = R.layout.alert_button_view
}

object Ids {
    val loader = R.id.loader
    val topText = R.id.top_text
    val bottomText = R.id.bottom_text
    val icon = R.id.icon
    val topSpace = R.id.top_space
    val bottomSpace = R.id.bottom_space
}

object Colors {
    val alertButtonText = R.color.alert_button_text
}

object Contexts {
    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    fun drawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
}
