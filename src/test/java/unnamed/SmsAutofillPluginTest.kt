/*
 * Tests the sms_autofill channel: listening for SMS codes through the Play services SMS Retriever,
 * the user-consent variant, stopping the listener, the app signature hash and the phone-number
 * hint picker. The Dart side is simulated by DartSide, and every message the plugin sends back on
 * the channel is recorded in codes as method and arguments. retrieved builds the SMS_RETRIEVED
 * broadcast with a status and either a message or a consent intent, then idles DartSide so replies
 * are delivered before the assertions. SmsRetrieverClient.startFailure makes the retriever fail to
 * start and is cleared after each test.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class SmsAutofillPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Consent screens and the hint picker are started from this activity, so the tests read
     * started intents from its shadow.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    private val codes = mutableListOf<Any?>()

    init {
        dart.handle(CHANNEL) { call -> codes += "${call.method} ${call.arguments}" }
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION) // the sender is Play services
    }

    @After
    fun succeedAgain() {
        SmsRetrieverClient.startFailure = null
    }

    private fun retrieved(status: Int, extra: String, value: Any) {
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        // A consent intent is Parcelable and a message is a String, so each goes in through the
        // matching putExtra overload.
        if (value is Intent) intent.putExtra(extra, value) else intent.putExtra(extra, value as String)
        app.sendBroadcast(intent)
        DartSide.idle()
    }

    private fun sms(message: String) =
        retrieved(CommonStatusCodes.SUCCESS, SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun listenForCodeSendsTheCodeOfEachRetrievedSms() {
        assertEquals("success null", dart.call(CHANNEL, "listenForCode").toString())
        sms("<#> Your code: 4821\nf3zCQjJEENW")
        sms("Welcome to the fleet") // no code in it
        retrieved(CommonStatusCodes.TIMEOUT, SmsRetriever.EXTRA_SMS_MESSAGE, "code 1111")
        sms("Code 530917 for sign-in")
        // Only the first and last messages yield codes; the TIMEOUT broadcast is ignored even
        // though its message holds digits.
        assertEquals(listOf("smscode 4821", "smscode 530917"), codes)
    }

    @Test
    fun listenForCodeConsentStartsTheConsentScreenAndSendsTheAllowedCode() {
        assertEquals("success null", dart.call(CHANNEL, "listenForCodeConsent").toString())
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The consent intent from the broadcast is started for a result, and the code is taken
        // from the message in that result.
        retrieved(CommonStatusCodes.SUCCESS, SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1104, started.requestCode)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Driver app: 771204 is your code"))
        retrieved(CommonStatusCodes.SUCCESS, SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            Activity.RESULT_CANCELED, null) // the user denied it
        DartSide.idle()
        // The cancelled second round adds nothing, so only the code from the allowed message is
        // sent.
        assertEquals(listOf("smscode 771204"), codes)
    }

    @Test
    fun aRetrieverThatFailsToStartRepliesWithTheError() {
        // Both listening methods reply with the same error code and message when the retriever
        // cannot start.
        SmsRetrieverClient.startFailure = IllegalStateException("no Play services")
        assertEquals("error ERROR_START_SMS_RETRIEVER: Can't start sms retriever",
            dart.call(CHANNEL, "listenForCode").toString())
        assertEquals("error ERROR_START_SMS_RETRIEVER: Can't start sms retriever",
            dart.call(CHANNEL, "listenForCodeConsent").toString())
    }

    @Test
    fun unregisterListenerStopsTheCodes() {
        dart.call(CHANNEL, "listenForCode")
        repeat(2) { dart.call(CHANNEL, "listenForCodeConsent") } // the second start replaces the first receiver
        assertEquals("success null", dart.call(CHANNEL, "unregisterListener").toString())
        // After unregisterListener, neither an SMS nor a consent broadcast reaches a receiver: no
        // code is sent and no consent screen opens.
        sms("Your code: 4821")
        retrieved(CommonStatusCodes.SUCCESS, SmsRetriever.EXTRA_CONSENT_INTENT, Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT"))
        assertEquals(emptyList<Any?>(), codes)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun getAppSignatureHashesThePackageNameWithItsSignature() {
        // With no signature on the package info yet, the reply is success with null.
        assertEquals("success null", dart.call(CHANNEL, "getAppSignature").toString())
        // The later call sees the new signature, so the plugin reads the package info on each
        // call.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("3082019a30820103a0030201020204"))
        // SHA-256("com.yango.driver 3082019a30820103a0030201020204"), Base64, first 11 characters
        assertEquals("success f3zCQjJEENW", dart.call(CHANNEL, "getAppSignature").toString())
    }

    @Test
    fun requestPhoneHintRepliesWithThePickedNumber() {
        // timeoutMillis 0 does not wait for an answer; the reply is read only after the picker
        // result has been delivered.
        val reply = dart.call(CHANNEL, "requestPhoneHint", timeoutMillis = 0)
        val picker = shadowOf(activity).lastIntentSenderRequest
        assertEquals(1102, picker.requestCode)
        val picked = Intent().putExtra(Credential.EXTRA_KEY, Credential.Builder("+79990001122").build())
        // The result goes to the engine under the picker's request code, and the plugin answers
        // with the credential's number.
        FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!
            .onActivityResult(1102, Activity.RESULT_OK, picked)
        DartSide.idle()
        assertEquals("success +79990001122", reply.toString())
        // Methods the plugin does not handle reply notImplemented.
        assertEquals("notImplemented", dart.call(CHANNEL, "readSms").toString())
    }

    private companion object {
        const val CHANNEL = "sms_autofill"
    }
}
