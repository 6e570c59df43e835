/*
 * Retriever-API handler: the broadcast itself carries the SMS text, which goes to the plugin to
 * take the code from and send it to Dart.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.lang.ref.WeakReference

internal class SmsRetrieverHandler(plugin: WeakReference<SmsAutofillPlugin>) : SmsBroadcastHandler(plugin) {
    override fun handleExtras(extras: Bundle) {
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        pluginReference().get()?.onSmsMessage(message)
    }
}
