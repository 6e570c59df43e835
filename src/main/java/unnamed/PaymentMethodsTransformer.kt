/*
 * Changes the available payment methods before they are offered, as a promise.
 */
package unnamed

import com.yandex.xplat.common.Kromise
import com.yandex.xplat.payment.sdk.AvailableMethods

interface PaymentMethodsTransformer {
    fun apply(methods: AvailableMethods): Kromise<AvailableMethods>
}
