/*
 * Transforms the available payment methods by appending a fixed list after the existing ones, then
 * returns the rebuilt object as an already resolved promise.
 */
package unnamed

import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.resolve
import com.yandex.xplat.payment.sdk.AvailableMethods
import com.yandex.xplat.payment.sdk.PaymentMethod

open class PaymentMethodsAdder(
    private val methodsToAdd: List<PaymentMethod>,
): PaymentMethodsTransformer {

    override fun apply(methods: AvailableMethods): Kromise<AvailableMethods> {
        val items = mutableListOf<PaymentMethod>()
        // Existing methods keep their order and come first; entries already present are added
        // again, not merged.
        items.addAll(methods.paymentMethods())
        items.addAll(methodsToAdd)

        val updatedAvailableMethods = methods.builder().setPaymentMethods(items).build()
        return resolve(updatedAvailableMethods)
    }
}
