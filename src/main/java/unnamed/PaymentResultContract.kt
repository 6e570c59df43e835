/*
 * The splash screen's way to the payment screen: its extras go on to PaymentActivity, whose
 * result comes back as it is.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.payment.sdk.ui.payment.PaymentActivity

class PaymentResultContract : ActivityResultContract<Bundle?, ActivityResult>() {
    override fun createIntent(context: Context, input: Bundle?): Intent =
        Intent(context, PaymentActivity::class.java).apply { input?.let { putExtras(it) } }

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}

/** The splash screen's view: an empty frame. */
class ActivitySplashBinding private constructor(val root: FrameLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) = ActivitySplashBinding(FrameLayout(inflater.context))
    }
}
