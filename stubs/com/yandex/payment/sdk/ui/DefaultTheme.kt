// Stand-in for the payment SDK's themes (the maker's library): light and dark, as the platform's Material themes.
package com.yandex.payment.sdk.ui

import android.content.Context
import unnamed.PaymentTheme

enum class DefaultTheme(private val themeResId: Int) : PaymentTheme {
    LIGHT(android.R.style.Theme_Material_Light),
    DARK(android.R.style.Theme_Material);

    override fun resolve(ctx: Context) = PaymentTheme.ResolvedTheme { themeResId }
}
