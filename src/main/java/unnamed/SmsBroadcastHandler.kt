/*
 * Takes the SMS Retriever broadcast: when its status is SUCCESS the extras go to handleExtras; a
 * TIMEOUT (no message within five minutes) or another action does nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.lang.ref.WeakReference

abstract class SmsBroadcastHandler(private val plugin: WeakReference<SmsAutofillPlugin>) : SmsReceiver() {
    protected fun pluginReference(): WeakReference<SmsAutofillPlugin> = plugin

    protected abstract fun handleExtras(extras: Bundle)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
        if (status?.statusCode == CommonStatusCodes.SUCCESS) handleExtras(extras)
    }
}
