/*
 * Drives swipe actions on message rows through ItemTouchHelper: a left swipe acts on the row's
 * start message and a right swipe on its end message. getMovementFlags records which refs the row
 * offers. onChildDraw clamps the drag, tracks crossings of the small threshold with haptic
 * feedback and draws the tinted icon. onTouchFinished receives the raw touch events and, on
 * release, reports a crossed threshold to the listener. The release also makes
 * convertToAbsoluteDirection report no direction, so ItemTouchHelper treats it as no swipe.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.ServerMessageRef

class SwipeActionCallback(context: Context, private val listener: SwipeListener) : ItemTouchHelper.Callback() {

    companion object {
        /**
         * Threshold distance: dragging past it arms the action and vibrates.
         */
        private val SMALL_ACTION_WIDTH = DensityUtils.dpToPx(56)
        private val LARGE_ACTION_WIDTH = DensityUtils.dpToPx(72)
    }

    interface SwipeListener {
        fun isMessageEligible(messageRef: ServerMessageRef): Boolean
        fun hasSecondaryAction(): Boolean
        fun onStartSwiped(ref: ServerMessageRef)
        fun onEndSwiped(ref: ServerMessageRef)
    }

    /**
     * Refs of the row last seen by getMovementFlags. onTouchFinished consumes them and clears
     * them.
     */
    private var startMessageRef: ServerMessageRef? = null
    private var endMessageRef: ServerMessageRef? = null
    private val iconTint = ThemeUtils.getColorFromAttr(context, AttrRes.swipeIconColor)
    /**
     * mutate gives this callback its own drawable state, so the tint and the per-frame alpha don't
     * leak to other users of the same resource.
     */
    private val startIcon = DrawableLoader.getDrawable(context, ColorRes.swipeStartIcon)?.mutate()?.also {
        it.colorFilter = PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP)
    }
    private val endIcon = DrawableLoader.getDrawable(context, ColorRes.swipeEndIcon)?.mutate()?.also {
        it.colorFilter = PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP)
    }
    private var swipeEnabled = true

    /**
     * Set on release. It makes the next convertToAbsoluteDirection call return 0, and that call
     * resets it.
     */
    private var actionCancelled = false
    /**
     * True once the row is dragged past SMALL_ACTION_WIDTH in this gesture; only then does release
     * call the listener.
     */
    private var startFired = false

    private var endFired = false

    private fun drawIcon(view: View, canvas: Canvas, direction: Int) {
        val icon = when (direction) {
            ItemTouchHelper.LEFT -> startIcon
            ItemTouchHelper.RIGHT -> endIcon
            else -> null
        } ?: return
        // Right-swipe example with widths of 56 and 72: the offset is 16, the ramp runs from 0 to
        // 56, and x is translationX minus 16. So translationX 44 gives an alpha of 28/56 = 0.5,
        // and 72 gives 1.
        val xTranslationOffset = when (direction) {
            ItemTouchHelper.LEFT -> -LARGE_ACTION_WIDTH + SMALL_ACTION_WIDTH
            ItemTouchHelper.RIGHT -> LARGE_ACTION_WIDTH - SMALL_ACTION_WIDTH
            else -> 0f
        }
        val iconTotalWidth = when (direction) {
            ItemTouchHelper.LEFT -> -LARGE_ACTION_WIDTH
            ItemTouchHelper.RIGHT -> LARGE_ACTION_WIDTH
            else -> 0f
        }
        val left = 0f
        val right = iconTotalWidth - xTranslationOffset
        val x = view.translationX - xTranslationOffset
        val alpha = Math.min(Math.max((x - left) / (right - left), 0f), 1f)
        // The icon follows the row's edge until the small strip is fully open, then stays centred
        // in it. For a right swipe at 56 with a 24-wide icon, 56 - 40 = 16, so the icon spans
        // 16..40 inside 0..56. A left swipe mirrors this against the canvas width.
        val left2 = when (direction) {
            ItemTouchHelper.LEFT -> Math.max(-SMALL_ACTION_WIDTH, view.translationX) + canvas.width + (SMALL_ACTION_WIDTH - icon.intrinsicWidth) / 2f
            ItemTouchHelper.RIGHT -> Math.min(SMALL_ACTION_WIDTH, view.translationX) - (SMALL_ACTION_WIDTH + icon.intrinsicWidth) / 2f
            else -> 0f
        }
        val top2 = (view.top + view.bottom - icon.intrinsicHeight) / 2f
        val iconSaveCount = canvas.save()
        canvas.translate(left2, top2)
        icon.alpha = (alpha * 255).toInt()
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        icon.draw(canvas)
        canvas.restoreToCount(iconSaveCount)
    }

    private fun performHapticFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    /**
     * Left empty because actions are reported from onTouchFinished, not from completed swipes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Only ACTION_UP and ACTION_CANCEL count. Each ref is cleared before the listener runs, so a
     * gesture reports at most once.
     */
    fun onTouchFinished(event: MotionEvent) {
        startMessageRef?.let {
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                actionCancelled = true
                startMessageRef = null
                if (startFired) {
                    listener.onStartSwiped(it)
                }
            }
        }
        endMessageRef?.let {
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                actionCancelled = true
                endMessageRef = null
                if (endFired) {
                    listener.onEndSwiped(it)
                }
            }
        }
    }

    fun setSwipeEnabled(isSwipeEnabled: Boolean) {
        swipeEnabled = isSwipeEnabled
    }

    /**
     * Returning 0 once after release means ItemTouchHelper sees no allowed swipe direction and
     * does not complete one.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        return if (actionCancelled) {
            actionCancelled = false
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }
    }

    /**
     * Example: a row with both refs, an ineligible end ref and no secondary action allows LEFT
     * only. With only an end ref under the same conditions, it allows nothing. Drag flags are
     * always 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        startMessageRef = (viewHolder as? MessageViewHolder)?.startMessageRef
        endMessageRef = (viewHolder as? MessageViewHolder)?.endMessageRef
        val movedFrom = endMessageRef?.let { listener.isMessageEligible(it) } == true
        val hasSecondary = listener.hasSecondaryAction()
        return ItemTouchHelper.Callback.makeMovementFlags(
            0,
                when {
                    !swipeEnabled -> 0
                    startMessageRef != null && endMessageRef != null ->
                        if (hasSecondary || movedFrom) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
                    endMessageRef != null -> if (hasSecondary || movedFrom) ItemTouchHelper.RIGHT else 0
                    startMessageRef != null -> ItemTouchHelper.LEFT
                    else -> 0
                })
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val view = viewHolder.itemView
        // The clamp uses the previous frame's translationX, which limits an ongoing drag to
        // LARGE_ACTION_WIDTH in its direction.
        super.onChildDraw(c, recyclerView, viewHolder, when {
            view.translationX > 0 -> Math.min(LARGE_ACTION_WIDTH, dX)
            view.translationX < 0 -> Math.max(-LARGE_ACTION_WIDTH, dX)
            else -> dX
        }, dY, actionState, isCurrentlyActive)
        // Dropping back under the threshold clears the fired flags, so pulling back before release
        // cancels the action, and crossing again vibrates again.
        if (view.translationX > 0) {
            if (view.translationX < SMALL_ACTION_WIDTH) {
                actionCancelled = false
                startFired = false
                endFired = false
            }
            if (!endFired && view.translationX > SMALL_ACTION_WIDTH) {
                performHapticFeedback(view)
                endFired = true
            }
        } else {
            if (view.translationX > -SMALL_ACTION_WIDTH) {
                actionCancelled = false
                startFired = false
                endFired = false
            }
            if (!startFired && view.translationX < -SMALL_ACTION_WIDTH) {
                performHapticFeedback(view)
                startFired = true
            }
        }
        drawIcon(view, c, if (dX < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
}
