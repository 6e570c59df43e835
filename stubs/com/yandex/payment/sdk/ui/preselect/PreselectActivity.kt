// Stand-in for the payment SDK's method-choice screen (a billing service is not rebuilt here): no
// method is bound, so the user can only leave it; it ends cancelled, unpaid.
package com.yandex.payment.sdk.ui.preselect

import android.app.Activity
import android.os.Bundle

class PreselectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
