/*
 * Dependency-injection contract for the DivKit bind-card screen. Factory builds an injector from
 * theming, application, resource, payment and debranding inputs, and inject then fills the given
 * fragment.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper

import com.yandex.payment.divkit.bind.DKBindCardFragment

internal interface BindCardInjector {

    fun inject(fragment: DKBindCardFragment)

    interface Factory {

        // All inputs are fixed at creation, including enableDebranding.
        fun create(
            divKitDeps: DivKitDeps,
            contextThemeWrapper: ContextThemeWrapper,
            applicationContext: Context,
            application: Application,
            resIdProvider: ResIdProvider,
            paymentApi: PaymentApi,
            enableDebranding: Boolean
        ): BindCardInjector
    }
}
