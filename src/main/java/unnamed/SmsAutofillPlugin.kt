/*
 * SMS code autofill on the method channel "sms_autofill" (named after the package
 * ru.yandex.taximeter.sms_autofill; the method names are those of FlutterMethodCall).
 * "listenForCode" starts the SMS Retriever API, "listenForCodeConsent" the User Consent API; either
 * way the code (4 to 6 digits standing alone in the SMS) goes to Dart as "smscode" once the SMS
 * comes, through the broadcast (Retriever) or through the consent screen's result 1104 (Consent).
 * "unregisterListener" stops both listeners, "getAppSignature" gives the 11-character app hash,
 * "requestPhoneHint" opens the phone-number picker and replies with the number picked (result
 * 1102), or null.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.lang.ref.WeakReference
import ru.yandex.taximeter.sms_autofill.enums.ActivityResultCode
import ru.yandex.taximeter.sms_autofill.enums.FlutterMethodCall
import ru.yandex.taximeter.sms_autofill.services.listeners.ConsentService
import ru.yandex.taximeter.sms_autofill.services.listeners.RetrieverService

class SmsAutofillPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
    PluginRegistry.ActivityResultListener {
    private var channel: MethodChannel? = null
    private var binding: ActivityPluginBinding? = null
    private var pendingHintResult: MethodChannel.Result? = null
    private val retrieverService = RetrieverService()
    private val consentService = ConsentService()

    val activity: Activity?
        get() = binding?.activity

    fun currentActivity(): Activity? = activity

    /** Takes the code from an SMS and sends it to Dart; an SMS without one sends nothing. */
    fun onSmsMessage(message: String) {
        val code = CODE.find(message)?.value ?: return
        channel?.invokeMethod("smscode", code)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val plugin = WeakReference(this)
        when (FlutterMethodCall.entries.firstOrNull { it.getMethodName() == call.method }) {
            FlutterMethodCall.REQUEST_PHONE_HINT -> requestPhoneHint(result)
            FlutterMethodCall.LISTEN_FOR_CODE -> retrieverService.startListening(result, plugin)
            FlutterMethodCall.LISTEN_FOR_CODE_CONSENT -> consentService.startListening(result, plugin)
            FlutterMethodCall.UNREGISTER_LISTENER -> {
                retrieverService.unregisterReceiver(activity)
                consentService.unregisterReceiver(activity)
                result.success(null)
            }
            FlutterMethodCall.GET_APP_SIGNATURE -> result.success(retrieverService.getAppSignature(activity))
            null -> result.notImplemented()
        }
    }

    private fun requestPhoneHint(result: MethodChannel.Result) {
        val activity = activity ?: return result.success(null)
        pendingHintResult = result
        val request = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        val picker = Credentials.getClient(activity).getHintPickerIntent(request)
        activity.startIntentSenderForResult(
            picker.intentSender, ActivityResultCode.CREDENTIAL_HINT_REQUEST.code, null, 0, 0, 0
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = when (requestCode) {
        ActivityResultCode.CREDENTIAL_HINT_REQUEST.code -> {
            @Suppress("DEPRECATION")
            val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            pendingHintResult?.success(if (resultCode == Activity.RESULT_OK) credential?.id else null)
            pendingHintResult = null
            true
        }
        ActivityResultCode.SMS_CONSENT_REQUEST.code -> {
            val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            if (resultCode == Activity.RESULT_OK && message != null) onSmsMessage(message)
            true
        }
        else -> false
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "sms_autofill").also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {
        retrieverService.unregisterReceiver(activity)
        consentService.unregisterReceiver(activity)
        binding?.removeActivityResultListener(this)
        binding = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivityForConfigChanges() {
        binding?.removeActivityResultListener(this)
        binding = null
    }

    private companion object {
        val CODE = Regex("\\b\\d{4,6}\\b")
    }
}
