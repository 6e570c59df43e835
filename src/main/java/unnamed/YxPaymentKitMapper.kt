/*
 * Reads the payment plugin's arguments from the maps Dart sends and writes its results back as
 * maps. The keys are not in the code; they follow the classes' fields (see the README's guesses).
 */
package unnamed

import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentToken
import ru.yandex.yx_payment.model.dto.YxPaymentKitArguments
import ru.yandex.yx_payment.model.dto.YxPaymentKitConfiguration
import ru.yandex.yx_payment.model.dto.YxPaymentKitContinuePayment
import ru.yandex.yx_payment.model.dto.YxPaymentKitPayment
import ru.yandex.yx_payment.model.dto.YxPaymentKitSelectAndPay
import ru.yandex.yx_payment.model.result.PaymentMethodsResult
import ru.yandex.yx_payment.model.result.YxBindCardResult
import ru.yandex.yx_payment.model.result.YxPaymentKitResult
import ru.yandex.yx_payment.model.result.YxPaymentResult
import ru.yandex.yx_payment.model.result.YxSelectMethodResult

/**
 * Every parse method returns a Result instead of throwing, so a caller can answer a malformed call
 * with an error, while every toMap gives a flat map whose nested values are maps, lists or nulls.
 */
interface YxPaymentKitMapper {
    fun parseConfiguration(arguments: Any): Result<YxPaymentKitConfiguration>
    fun parseArguments(arguments: Any): Result<YxPaymentKitArguments>
    fun parseSelectAndPay(arguments: Any): Result<YxPaymentKitSelectAndPay>
    fun parseContinuePayment(arguments: Any): Result<YxPaymentKitContinuePayment>
    fun toMap(result: PaymentMethodsResult): Map<String, Any?>
    fun toMap(result: YxPaymentResult): Map<String, Any?>
    fun toMap(result: YxPaymentKitResult): Map<String, Any?>
    fun toMap(result: YxSelectMethodResult): Map<String, Any?>
    fun toMap(result: YxBindCardResult): Map<String, Any?>

    object Default : YxPaymentKitMapper {
        // A non-map argument, such as a list or a string, throws IllegalArgumentException naming
        // the value; inside runCatching this becomes a failed Result.
        private fun map(arguments: Any) = arguments as? Map<*, *> ?: throw IllegalArgumentException("Not a map: $arguments")

        // The key is required: a missing key, a null value or a value of another type all fail the
        // same way. For example, {"paymentToken": 5} fails with "No paymentToken".
        private fun Map<*, *>.text(key: String) = this[key] as? String ?: throw IllegalArgumentException("No $key")

        // Only "type" is required; "id", "system" and "account" become null when they are absent
        // or are not strings.
        private fun payment(map: Map<*, *>) = YxPaymentKitPayment(
            map.text("type"), map["id"] as? String, map["system"] as? String, map["account"] as? String,
        )

        // Only a non-map argument makes this parse fail. A missing "environment" becomes
        // "production", a missing "serviceToken" becomes an empty string, and "oauthToken" may
        // stay null.
        override fun parseConfiguration(arguments: Any) = runCatching {
            val map = map(arguments)
            YxPaymentKitConfiguration(
                map["environment"] as? String ?: "production",
                map["serviceToken"] as? String ?: "",
                map["oauthToken"] as? String,
            )
        }

        override fun parseArguments(arguments: Any) = runCatching {
            val map = map(arguments)
            // "paymentOption" is optional: when it is absent or not a map, it gives null. A map
            // without "type" fails the whole parse.
            YxPaymentKitArguments(map.text("paymentToken"), (map["paymentOption"] as? Map<*, *>)?.let { payment(it) })
        }

        override fun parseSelectAndPay(arguments: Any) = runCatching {
            // Only "paymentToken" is read, and it is wrapped in the SDK's PaymentToken.
            YxPaymentKitSelectAndPay(PaymentToken(map(arguments).text("paymentToken")))
        }

        override fun parseContinuePayment(arguments: Any) = runCatching {
            val map = map(arguments)
            // Both keys are required. "paymentToken" is checked first, so when both are missing
            // the error names "paymentToken".
            YxPaymentKitContinuePayment(map.text("paymentToken"), map.text("orderId"))
        }

        // Errors have the shape {kind, message}, and every result map below puts that shape under
        // "error", or null when there is no error.
        private fun PaymentKitError.toMap() = mapOf("kind" to kind, "message" to message)

        // This writes the same four keys that payment() reads, so a map written here parses back
        // to an equal payment.
        private fun YxPaymentKitPayment.toMap() = mapOf("type" to type, "id" to id, "system" to system, "account" to account)

        // A result without payment methods gives null under "paymentMethods", not an empty list.
        override fun toMap(result: PaymentMethodsResult) = mapOf(
            "paymentMethods" to result.paymentMethods?.map { it.toMap() },
            "error" to result.error?.toMap(),
        )

        // "status" carries the operation status's value; "bankId" is passed through as it is.
        override fun toMap(result: YxPaymentResult) = mapOf(
            "status" to result.operationStatus.value,
            "error" to result.error?.toMap(),
            "bankId" to result.bankId,
        )

        override fun toMap(result: YxPaymentKitResult) = mapOf(
            "status" to result.operationStatus.value,
            "error" to result.error?.toMap(),
        )

        // "paymentMethod" is null when the result carries none.
        override fun toMap(result: YxSelectMethodResult) = mapOf(
            "status" to result.operationStatus.value,
            "error" to result.error?.toMap(),
            "paymentMethod" to result.paymentMethod?.toMap(),
        )

        // Unlike payment methods, "boundCard" is put into the map as it is, without being
        // converted to a map.
        override fun toMap(result: YxBindCardResult) = mapOf(
            "status" to result.operationStatus.value,
            "error" to result.error?.toMap(),
            "boundCard" to result.boundCard,
        )
    }
}
