/*
 * Strings from the app's resources, plain or formatted.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

class ResourceProvider(private val resources: Resources) {
    constructor(context: Context) : this(context.resources)

    fun getString(resId: Int): String = resources.getString(resId)

    fun formatString(resId: Int, vararg args: Any): String = resources.getString(resId, *args)
}
