// Stand-in for androidx.core (an AAR): whether a view has been laid out since it was attached.
package androidx.core.view

import android.view.View

object ViewCompat {
    @JvmStatic
    fun isLaidOut(view: View) = view.isLaidOut
}
