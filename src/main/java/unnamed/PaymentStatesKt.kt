/*
 * Factory functions for each PaymentState. Failed and Finished build a new state holding their
 * argument; the others return a fixed state member.
 */
package unnamed

import com.yandex.payment.sdk.FinishPaymentResult
import com.yandex.payment.sdk.core.data.PaymentKitError

internal fun initialState() = PaymentState.Initial

internal fun loadingState() = PaymentState.Loading

internal fun cancelledState() = PaymentState.Cancelled

/**
 * Each call builds a new Failed state holding the given error.
 */
internal fun failedState(error: PaymentKitError) = PaymentState.Failed(error)

internal fun finishedState(result: FinishPaymentResult?) = PaymentState.Finished(result)

internal fun processingState() = PaymentState.Processing

internal fun authorizingState() = PaymentState.Authorizing

internal fun successState() = PaymentState.Success

internal fun idleState() = PaymentState.Idle
