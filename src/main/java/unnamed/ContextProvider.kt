/*
 * Hands out a Context.
 */
package unnamed

import android.content.Context

interface ContextProvider {
    fun getCtx(): Context
}
