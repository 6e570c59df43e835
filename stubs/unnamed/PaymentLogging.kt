/*
 * Stand-in for the payment SDK's log routing: its writer sends each line to Android's log under
 * the tag "PaymentLogging".
 */
package unnamed

import android.util.Log

class PaymentLogging private constructor() {
    private val writer = object : LogWriter {
        override fun log(value: String) {
            Log.i("PaymentLogging", value)
        }
    }

    fun writer(): LogWriter = writer

    companion object {
        val instance = PaymentLogging()
    }
}
