/*
 * The payment plugin's helpers around the payment kit: the factory that builds it from the
 * configuration, the reader of its screens' results, the converters between its methods and the
 * maps Dart holds, and the event stream of preselected methods.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.yandex.payment.sdk.a
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import io.flutter.plugin.common.EventChannel
import ru.yandex.yx_payment.model.dto.YxPaymentKitConfiguration
import ru.yandex.yx_payment.model.dto.YxPaymentKitPayment
import ru.yandex.yx_payment.model.result.YxStatusResult

interface PaymentKitFactory {
    fun create(context: Context, configuration: YxPaymentKitConfiguration): a

    /** Needs the service token of the merchant; the environment is "production" or "testing". */
    object Default : PaymentKitFactory {
        override fun create(context: Context, configuration: YxPaymentKitConfiguration): a {
            require(configuration.serviceToken.isNotBlank()) { "No service token" }
            require(configuration.environment in setOf("production", "testing")) { "Unknown environment ${configuration.environment}" }
            return a(context, configuration.environment, configuration.serviceToken, configuration.oauthToken)
        }
    }
}

/** A screen's outcome: what it gave back ("DATA") wins, then its error ("ERROR"), else Cancel. */
object PaymentKitResultParser {
    class ResultData(val status: YxStatusResult, val error: PaymentKitError?, val data: Any?)

    fun parse(intent: Intent?): ResultData {
        val data = intent?.extras?.get("DATA")
        val error = intent?.getParcelableExtra<PaymentKitError>("ERROR")
        val status = when {
            data != null -> YxStatusResult.Success
            error != null -> YxStatusResult.Failure
            else -> YxStatusResult.Cancel
        }
        return ResultData(status, error, data)
    }
}

object PaymentMethodConverter {
    fun toYxPaymentKitPayment(method: PaymentMethod): YxPaymentKitPayment = when (method) {
        is PaymentMethod.Card -> YxPaymentKitPayment("card", method.id, method.system, method.account)
        is PaymentMethod.SbpToken -> YxPaymentKitPayment("sbpToken", method.id, null, null)
        PaymentMethod.NewCard -> YxPaymentKitPayment("newCard", null, null, null)
        PaymentMethod.Sbp -> YxPaymentKitPayment("sbp", null, null, null)
        PaymentMethod.Cash -> YxPaymentKitPayment("cash", null, null, null)
    }
}

object PaymentOptionConverter {
    fun toPaymentMethod(option: YxPaymentKitPayment): PaymentMethod = when (option.type) {
        "card" -> PaymentMethod.Card(requireNotNull(option.id) { "A card needs its id" }, option.system.orEmpty(), option.account.orEmpty())
        "sbpToken" -> PaymentMethod.SbpToken(requireNotNull(option.id) { "An SBP token needs its id" })
        "newCard" -> PaymentMethod.NewCard
        "sbp" -> PaymentMethod.Sbp
        "cash" -> PaymentMethod.Cash
        else -> throw IllegalArgumentException("Unknown payment option ${option.type}")
    }
}

/** The stream of preselected methods; an event sent while nobody listens is dropped. */
class PaymentMethodEventStreamHandler : EventChannel.StreamHandler {
    private var sink: EventChannel.EventSink? = null

    fun sendEvent(event: Map<String, Any?>) {
        sink?.success(event)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }
}
