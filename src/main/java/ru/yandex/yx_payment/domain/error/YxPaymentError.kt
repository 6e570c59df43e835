/*
 * The payment plugin's errors, as the error code and message Dart gets.
 */
package ru.yandex.yx_payment.domain.error

enum class YxPaymentError(val code: String, val message: String) {
    UninitializedError("uninitialized", "The payment kit is not initialised"),
    NoActivityError("noActivity", "No activity to show the payment screen on"),
    ActivityAlreadyStartedError("activityAlreadyStarted", "A payment screen is already shown"),
    InvalidArgumentsError("invalidArguments", "The arguments do not describe a payment"),
    ParseArgumentsError("parseArguments", "The arguments could not be read"),
    EmptyArgumentsError("emptyArguments", "The configuration lacks what the payment kit needs"),
}
