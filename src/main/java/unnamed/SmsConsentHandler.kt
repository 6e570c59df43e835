/*
 * Starts the consent intent from an SMS broadcast's extras for a result, under the SMS consent
 * request code.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import java.lang.ref.WeakReference
import ru.yandex.taximeter.sms_autofill.enums.ActivityResultCode

internal class SmsConsentHandler(plugin: WeakReference<SmsAutofillPlugin>) : SmsBroadcastHandler(plugin) {
    override fun handleExtras(extras: Bundle) {
        val consentIntent = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
        // If the plugin has been collected or has no current activity, nothing is started.
        pluginReference().get()?.currentActivity()
            ?.startActivityForResult(consentIntent, ActivityResultCode.SMS_CONSENT_REQUEST.code)
    }
}
