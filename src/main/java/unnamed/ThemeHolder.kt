/*
 * Keeps one process-wide payment theme and resolves it to an Android theme resource for a given
 * context.
 */
package unnamed

import android.content.Context

import com.yandex.payment.sdk.ui.DefaultTheme

object ThemeHolder {
    
    var theme: PaymentTheme = DefaultTheme.LIGHT

    fun getThemeResId(ctx: Context): Int {
        return theme.resolve(ctx).themeResId()
    }
}
