/*
 * The payment plugin's method names (not in the code; see the README's guesses), each sent to
 * its operation of the manager.
 */
package ru.yandex.yx_payment

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.ujb

class YxPaymentMethodCallHandler(private val manager: ujb) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val arguments: Any = call.arguments ?: emptyMap<String, Any?>()
        when (call.method) {
            "initialize" -> manager.removeItem(arguments, result)
            "getPaymentMethods" -> manager.onItemSelected(result)
            "pay" -> manager.moveItem(arguments, result)
            "selectAndPay" -> manager.updateItem(arguments, result)
            "continuePayment" -> manager.insertItem(arguments, result)
            "selectPaymentMethod" -> manager.onError(result)
            "bindCard" -> manager.onItemsReset(result)
            "bindSbpToken" -> manager.notifyItemChanged(arguments, result)
            "reset" -> {
                manager.clear()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
