/*
 * Alert button row inflated from a layout, with a top text and optional icon, an optional details
 * line, two spacers and a lazily found loader. setContent picks the layout variant, setHintColor
 * tints the label and loader alike, and setLoading swaps the label for the loader while toggling
 * enabled state. This class never reads onTap and dismissOnTap; they only hold values.
 */
package com.yandex.mobile.drive.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import unnamed.Contexts
import unnamed.Ids
import unnamed.Layouts
import unnamed.ThemeAttributes
import unnamed.setTextOrHide

class AlertButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val topTextView: TextView
    private val bottomTextView: TextView
    private val iconView: ImageView
    private val topSpace: Space
    private val bottomSpace: Space
    /**
     * Found and reset on first use from setHintColor or setLoading, not during init.
     */
    private val loader: Loader by lazy {
        findViewById<Loader>(Ids.loader)!!.also { it.reset() }
    }

    var onTap: (button: AlertButtonView) -> Unit = {}
    var dismissOnTap: Boolean = true

    init {
        Contexts.layoutInflater(context).inflate(
            Layouts.alertButtonView, this, true
        )

        // This is set in init, so a parent that adds the view with its own params replaces it.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // initialize text views
        topTextView = findViewById(Ids.topText)!!
        bottomTextView = findViewById(Ids.bottomText)!!

        // initialize image view
        iconView = findViewById(Ids.icon)!!

        // initialize spaces
        topSpace = findViewById(Ids.topSpace)!!
        bottomSpace = findViewById(Ids.bottomSpace)!!

        // The theme's selectable background is set as the foreground, so press feedback draws over
        // the children without replacing any background.
        foreground = Contexts.drawable(
            context,
            ThemeAttributes.resolveResourceId(
                TypedValue(),
                context,
                android.R.attr.selectableItemBackground
            )
        )
    }

    private fun hideSpaces() {
        topSpace.visibility = View.GONE
        bottomSpace.visibility = View.GONE
    }

    private fun showSpaces() {
        topSpace.visibility = View.VISIBLE
        bottomSpace.visibility = View.VISIBLE
    }

    private fun setTopContent(text: CharSequence, icon: Int?) {
        setTopText(text)
        if (icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(icon)
        } else {
            iconView.visibility = View.GONE
        }
    }

    private fun setTopText(text: CharSequence) {
        topTextView.text = text
    }

    fun setContent(text: CharSequence, details: CharSequence?, icon: Int?) {
        // Spacers show only for a bare label: text alone shows both spacers, and adding details or
        // an icon hides them.
        if (details == null && icon == null) {
            showSpaces()
        } else {
            hideSpaces()
        }
        setTopContent(text, icon)
        bottomTextView.setTextOrHide(details)
    }

    fun setHintColor(colorId: Int) {
        val color = context.getColor(colorId)

        topTextView.setTextColor(color)
        // The loader takes the same color so the loading state matches the label.
        loader.setColor(color)
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            loader.show()
            // INVISIBLE rather than GONE keeps the label's space, so the button does not change
            // size while the loader shows.
            topTextView.visibility = View.INVISIBLE
            isEnabled = false
        } else {
            loader.hide()
            topTextView.visibility = View.VISIBLE
            // Enabled state follows loading alone, so ending loading always enables the view.
            isEnabled = true
        }
    }

}
