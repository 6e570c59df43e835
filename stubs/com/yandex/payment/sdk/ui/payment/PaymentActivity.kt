// Stand-in for the payment SDK's payment screen (a billing service is not rebuilt here): it ends
// at once, unpaid. A payment ends with a "not paid" error, a card or SBP binding binds nothing.
package com.yandex.payment.sdk.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.payment.sdk.core.data.PaymentKitError

class PaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = intent.getStringExtra("mode")
        if (mode == "bind_card" || mode == "bind_sbp") {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_CANCELED, Intent().putExtra("ERROR", PaymentKitError("payment", "Not paid: no payment service")))
        }
        finish()
    }
}
