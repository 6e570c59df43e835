/*
 * Supplies one Context, given at construction, through ContextProvider.
 */
package unnamed

import android.content.Context

class ContextHolder(private val ctx: Context) : ContextProvider {
    override fun getCtx(): Context {
        return ctx
    }
}
