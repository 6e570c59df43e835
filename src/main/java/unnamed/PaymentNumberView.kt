/*
 * Renders one position of a masked number entry as a middle dot, a briefly shown digit or a
 * blinking cursor, chosen by a ViewState. setState is the single entry point: it first starts or
 * cancels the cursor blink, then sets the visibility and color of the number and cursor children,
 * and finally records the state. The constructor resolves both colors and then applies the initial
 * Hidden state, so both children start invisible.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

/**
 * Показывает `·` или `|`, в зависимости от состояния.
 */
internal class PaymentNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Object states are compared with == in updateCursorBlink, while Cursor and Text carry data
     * and are matched with is; a new state needs handling in both updateCursorBlink and setState.
     */
    sealed class ViewState {
        object Empty : ViewState()

        object Hidden : ViewState()

        class Cursor(val visible : Boolean) : ViewState()

        class Text(val value: String) : ViewState()

        object Error : ViewState()

        object Active : ViewState()

        object Disabled : ViewState()
    }

    /**
     * Inflated with attachToRoot true, so the cursor and number views become children of this
     * FrameLayout at construction.
     */
    private val binding = PaymentNumberBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Состояние PaymentNumberView.
     */
    private var state: ViewState = ViewState.Hidden

    /**
     * Цвет из атрибута темы.
     * Используется для `·`.
     */
    private val textColor: Int

    /**
     * Цвет из ресурсов.
     * Используется для `·` в состоянии Disabled.
     */
    private val accentColor: Int

    /**
     * Both colors are assigned before setState runs, so no state branch can read them before they
     * are set.
     */
    init {
        val theme = binding.root.context.theme
        textColor = ThemeAttributes.resolveColor(theme, ThemeAttrIds.textColor)
        accentColor = binding.root.context.getColor(ColorIds.accent)

        setState(state)
    }

    /**
     * Управляет анимацией курсора:
     *
     * если state is Cursor или Active, то запускается анимация
     * если state is Empty, Error, Hidden, Disabled или Text, то анимация cancel
     */
    private fun updateCursorBlink(state: ViewState) {
        val isCursor = state is ViewState.Cursor
        val isCanceled = state == ViewState.Empty
                ||state == ViewState.Error
                ||state == ViewState.Hidden
                ||state == ViewState.Disabled

        // Cursor starts blinking even when visible is false. A fresh animation is loaded on every
        // call, so repeating Active or Cursor restarts the blink from its beginning.
        if (isCursor || state == ViewState.Active) {
            binding.cursor.startAnimation(
                AnimationUtils.loadAnimation(binding.root.context, AnimationIds.cursorBlink)
            )
        } else if (isCanceled || state is ViewState.Text) {
            // Every state that does not blink reaches this branch; animation is null when none is
            // set, and cancel is then skipped.
            binding.cursor.animation?.cancel()
        }
    }

    /**
     * Для ViewState:
     * - Empty: будет показан `·` с цветом textColor, скрыт cursor.
     * - Hidden: будет спрятан и `·` и cursor.
     * - Text: показана цифра, затем `·`, скрыт cursor.
     * - Error: будет показан `·` красного цвета, скрыт cursor.
     * - Cursor: cursor показан, если visible, иначе убран; `·` убран.
     * - Active: будет показан cursor, скрыт `·`.
     * - Disabled: будет показан `·` с цветом accentColor, скрыт cursor.
     */
    fun setState(state: ViewState) {
        updateCursorBlink(state)

        when (state){
            ViewState.Empty -> {
                binding.cursor.visibility = INVISIBLE
                binding.number.text = "\u00B7" // middle point
                binding.number.visibility = VISIBLE
                binding.number.setTextColor(textColor)
            }
            ViewState.Hidden -> {
                binding.cursor.visibility = INVISIBLE
                binding.number.visibility = INVISIBLE
            }
            is ViewState.Text -> {
                binding.number.setTextColor(textColor)
                binding.cursor.visibility = INVISIBLE

                binding.number.visibility = VISIBLE
                binding.number.text = state.value
                // The digit shows for 200 ms before the middle dot replaces it, so an entered
                // value is readable only briefly.
                binding.number.postDelayed({ binding.number.text = "\u00B7" }, 200)
            }
            ViewState.Error -> {
                binding.cursor.visibility = INVISIBLE

                binding.number.visibility = VISIBLE
                binding.number.text = "\u00B7"
                binding.number.setTextColor(Color.RED)
            }
            ViewState.Active,
            is ViewState.Cursor -> {
                // Example: Cursor(false) makes both cursor and number GONE, so neither takes
                // layout space, while Active shows the cursor and keeps the number INVISIBLE so it
                // still takes its space.
                binding.cursor.visibility = if (state !is ViewState.Cursor || state.visible) VISIBLE else GONE
                binding.number.visibility = if (state is ViewState.Cursor) GONE else INVISIBLE
            }

            ViewState.Disabled -> {
                binding.cursor.visibility = INVISIBLE
                binding.number.visibility = VISIBLE
                binding.number.text = "\u00B7"
                binding.number.setTextColor(accentColor)
            }
        }
        this.state = state
    }
}
