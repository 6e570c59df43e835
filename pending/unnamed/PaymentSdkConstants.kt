package unnamed

import com.yandex.xplat.payment.sdk.PaymentSdkValues

/**
 * Top-level values, each read once from PaymentSdkValues when this file's class initializes, then
 * reused unchanged.
 */
val alphaValue: String = PaymentSdkValues.alpha()
val betaValue: String = PaymentSdkValues.beta()
val gammaValue: String = PaymentSdkValues.gamma()

val deltaValue: String = PaymentSdkValues.delta()
val epsilonValue: String = PaymentSdkValues.epsilon()
val zetaValue: String = PaymentSdkValues.zeta()
