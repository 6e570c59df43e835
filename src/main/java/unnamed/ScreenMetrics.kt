// The screen's display metrics (density, size), as the device reports them.
package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics

val displayMetrics: DisplayMetrics get() = Resources.getSystem().displayMetrics
