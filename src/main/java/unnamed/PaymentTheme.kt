// A payment screen theme; resolved for a context, it gives the Android theme to apply.
package unnamed

import android.content.Context

interface PaymentTheme {
    fun resolve(ctx: Context): ResolvedTheme

    fun interface ResolvedTheme {
        fun themeResId(): Int
    }
}
