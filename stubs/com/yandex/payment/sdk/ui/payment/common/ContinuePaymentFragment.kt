// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.ui, not served by any registry): the
// continue-payment screen and its callbacks `a` under their obfuscated names (r and s the two
// holders it works with, l2b and o3b).
package com.yandex.payment.sdk.ui.payment.common

import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks
import unnamed.l2b
import unnamed.o3b

class ContinuePaymentFragment {
    interface a : SelectFragmentCallbacks {
        fun r(): l2b
        fun s(): o3b
    }
}
