// The context that UI code builds views in; UiContextImpl wraps a Context.
package unnamed

import android.content.Context

interface UiContext {
    val ctx: Context
}

class UiContextImpl(override val ctx: Context) : UiContext
