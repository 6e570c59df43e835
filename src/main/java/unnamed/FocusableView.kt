/*
 * A view of a div that can take the focus.
 */
package unnamed

import android.content.Context
import android.view.View

open class FocusableView(context: Context) : View(context)
