/*
 * The layout that holds a container's children.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ContainerLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr)
