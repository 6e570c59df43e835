// Stand-in for the dsl library's DslCoordinatorLayout (a product library no registry serves): a CoordinatorLayout that dsl builders fill.
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class DslCoordinatorLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CoordinatorLayout(context, attrs, defStyleAttr)
