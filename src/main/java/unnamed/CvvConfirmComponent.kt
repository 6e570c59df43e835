/*
 * Declares injection into CvvConfirmFragment, with a factory that builds the component from DivKit
 * dependencies, a PayByCardCoordinator and a PaymentApi.
 */
package unnamed

import com.yandex.payment.divkit.cvv_confirm.CvvConfirmFragment

interface CvvConfirmComponent {

    fun inject(fragment: CvvConfirmFragment)

    interface Factory {

        fun create(
            dependencies: DivKitDeps,
            payByCardCoordinator: PayByCardCoordinator,
            paymentApi: PaymentApi,
        ): CvvConfirmComponent
    }
}
