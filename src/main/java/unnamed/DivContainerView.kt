/*
 * An Android container layout that renders a DivContainer. Almost all binding state, such as div,
 * binding context, clipping, subscriptions and border, lives in divViewDelegate, and the child
 * items live in itemsHolder; the view mostly forwards calls to them. The drawing flag kept by the
 * delegate coordinates draw and dispatchDraw, so the border drawer wraps the content once per
 * pass. Size changes are forwarded to the delegate as bounds changes.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.L
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer
import com.yandex.div2.DivBorder
import com.yandex.div2.DivContainer
import com.yandex.div.json.expressions.ExpressionResolver

class DivContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ContainerLayout(context, attrs, defStyleAttr), DivHolderView<DivContainer>, DivCollectionHolder {

    /**
     * Owns the div, border drawer, binding context, clipping flag, subscriptions and drawing flag
     * that the overrides below expose.
     */
    private val divViewDelegate = DivHolderDelegate<DivContainer>()
    /**
     * Owns the items list exposed through the items property.
     */
    private val itemsHolder = DivCollectionHolderDelegate()

    override var div: DivContainer?
        get() = divViewDelegate.div
        set(value) {
            divViewDelegate.div = value
        }

    override var items: List<DivItem>?
        get() = itemsHolder.items
        set(value) {
            itemsHolder.items = value
        }

    override val divBorderDrawer: DivBorderDrawer?
        get() = divViewDelegate.divBorderDrawer

    override var bindingContext: BindingContext?
        get() = divViewDelegate.bindingContext
        set(value) {
            divViewDelegate.bindingContext = value
        }

    override var needClipping: Boolean
        get() = divViewDelegate.needClipping
        set(value) {
            divViewDelegate.needClipping = value
        }

    override val subscriptions
        get() = divViewDelegate.subscriptions

    override fun onBoundsChanged(newWidth: Int, newHeight: Int) {
        divViewDelegate.onBoundsChanged(newWidth, newHeight)
    }

    override fun transitionStarted(view: View) {
        divViewDelegate.transitionStarted(view)
    }

    override fun isTransient(): Boolean {
        return divViewDelegate.isTransient()
    }

    override fun transitionFinished(view: View) {
        divViewDelegate.transitionFinished(view)
    }

    override fun addSubscription(subscription: Subscription?) {
        divViewDelegate.addSubscription(subscription)
    }

    override fun setBorder(
        border: DivBorder?,
        view: View,
        resolver: ExpressionResolver
    ) {
        divViewDelegate.setBorder(border, view, resolver)
    }

    override fun invalidateBorder() {
        divViewDelegate.invalidateBorder()
    }

    override fun release() {
        divViewDelegate.release()
    }

    override fun setDrawing(drawing: Boolean) {
        divViewDelegate.setDrawing(drawing)
    }

    /**
     * Draws divBorder over [onDraw]
     */
    override fun dispatchDraw(canvas: Canvas) {
        // draw() sets the drawing flag before calling super.draw, which reaches this method. The
        // border is therefore drawn here only when dispatchDraw runs outside draw(), so a normal
        // pass does not wrap the children twice.
        if (!isDrawing()) {
            val drawer = divBorderDrawer
            if (drawer != null) {
                // The canvas state is saved so that whatever drawer.i changes is undone by
                // restoreToCount, even if child drawing throws.
                val save = canvas.save()
                try {
                    drawer.i(canvas)
                    super.dispatchDraw(canvas)
                    drawer.k(canvas)
                } finally {
                    canvas.restoreToCount(save)
                }
                // Returning here keeps the super.dispatchDraw call below from drawing the children
                // a second time.
                return
            }
        }
        super.dispatchDraw(canvas)
    }

    override fun isDrawing(): Boolean {
        return divViewDelegate.isDrawing()
    }

    /**
     * Draws div-border over whole View
     */
    override fun draw(canvas: Canvas) {
        // Marks the pass as a full draw so the dispatchDraw that super.draw triggers skips its own
        // border wrapping.
        setDrawing(true)
        val drawer = divBorderDrawer
        if (drawer != null) {
            val save = canvas.save()
            try {
                // drawer.i runs before the view's own drawing and drawer.k after it, so the drawer
                // brackets the whole view, background included.
                drawer.i(canvas)
                super.draw(canvas)
                drawer.k(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        } else {
            super.draw(canvas)
        }
        setDrawing(false)
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // Only visible children get child.L applied before the standard child drawing. Invisible
        // and gone children are passed straight to super.
        if (child != null && child.visibility == VISIBLE) {
            child.L(canvas)
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The new width and height go to the delegate after the superclass handles the resize.
        onBoundsChanged(w, h)
    }
}
