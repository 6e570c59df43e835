/*
 * Drives the payment plugin from the Dart side of a cached Flutter engine over its yx_payment
 * method channel and the payment_method_events event channel, checking replies, streamed methods
 * and the screens the app starts. A test that needs a screen builds MainActivity first, calls
 * initialize, then starts a call with a 50 ms timeout so it returns still pending. userOn or
 * screenEnds then plays the screen, and DartSide.await waits on done. Replies are compared by
 * their text, "success <value>", "error <code>: <message>" or "notImplemented", so any change in a
 * reply's wording or shape breaks these assertions.
 */
package ru.yandex.yx_payment

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.MetricaInitMode
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.PaymentMethod
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.yandex.taximeter.yandex_driver.MainActivity
import unnamed.Event
import unnamed.PaymentApi
import unnamed.a3b

@RunWith(RobolectricTestRunner::class)
class YxPaymentPluginTest {
    /**
     * Every test uses the engine cached under this id; the !! throws when the test class is
     * created if no engine was cached under it.
     */
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /**
     * The timeout bounds how long call waits for a reply; screen-opening calls pass 50 so they
     * come back pending and are awaited after the screen is played.
     */
    private fun call(method: String, arguments: Any? = null, timeoutMillis: Long = 5000) =
        dart.call(CHANNEL, method, arguments, timeoutMillis)

    /**
     * Passes only a service token and no oauthToken; with this setup getPaymentMethods answers an
     * empty list, as the second test shows.
     */
    private fun initialize() = assertEquals("success null",
        call("initialize", mapOf("environment" to "testing", "serviceToken" to "merchant-42")).toString())

    /** Runs the payment screen that the app started and hands its result back; the billing stand-in answers. */
    private fun screenEnds(activity: Activity) {
        // Takes the next activity started for result off the shadow's queue, so each helper call
        // uses up one screen; if none was started this is null and the next line throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        // Hands the result code and data the screen set back to the app's activity, which is what
        // lets the pending call finish.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The user on the screen the app started types each answer and taps its button; its result goes back. */
    private fun userOn(activity: Activity, vararg answers: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        for (answer in answers) {
            // The form is read from fixed positions: the first child of the content view, with the
            // text field at index 1 and the button at index 2, so reordering the screen's layout
            // breaks this helper.
            val form = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            (form.getChildAt(1) as EditText).setText(answer)
            form.getChildAt(2).performClick()
            // Lets the screen handle one answer before the next is typed.
            DartSide.idle()
        }
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aCardBoundOnTheScreenIsListedAndItsChoiceReachesDartUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Subscribes before initialize, so events caused by the later calls land in this list in
        // order.
        val events = dart.listen("yx_payment/payment_method_events")
        // Unlike initialize(), this also passes an oauthToken, so this session has a payer to bind
        // a card to.
        assertEquals("success null", call("initialize", mapOf("environment" to "testing", "serviceToken" to "merchant-42", "oauthToken" to "payer-7")).toString())
        val bind = call("bindCard", null, 50)
        // The first number fails the Luhn check: the screen stays open for the second.
        userOn(activity, "4111 1111 1111 1112 12/30", "4111 1111 1111 1111 12/30")
        DartSide.await(2000) { bind.done }
        // The bound card comes from the second number, the one that passed; its account keeps the
        // first six and last four digits, 4111 1111 1111 1111 giving 411111****1111.
        assertEquals("success {boundCard=card-x1111-1, error=null, status=success}", bind.toString())
        assertEquals("success {error=null, paymentMethods=[{account=411111****1111, id=card-x1111-1, system=visa, type=card}]}",
            call("getPaymentMethods").toString())

        // On this screen the user types the id of the chosen card rather than a card number.
        val selectAndPay = call("selectAndPay", mapOf("paymentToken" to "pt-9"), 50)
        userOn(activity, "card-x1111-1")
        DartSide.await(2000) { selectAndPay.done }
        // Choosing the card sends it once on the event channel with its type, id, system and
        // masked account.
        assertEquals(listOf(mapOf("status" to "success", "error" to null,
            "paymentMethod" to mapOf("type" to "card", "id" to "card-x1111-1", "system" to "visa", "account" to "411111****1111"))), events)
        // A choice is not a payment: the same call still ends as a failure of kind payment.
        assertEquals("success {error={kind=payment, message=Not paid: no payment service}, status=failure}", selectAndPay.toString())
    }

    @Test
    fun initialiseTakesAConfigurationAndCallsBeforeItAreRefused() {
        // Every method but initialize is refused with the uninitialized code until initialize has
        // succeeded.
        assertEquals("error uninitialized: The payment kit is not initialised", call("getPaymentMethods").toString())
        assertEquals("error uninitialized: The payment kit is not initialised", call("bindCard").toString())
        // No arguments gives emptyArguments, while a bare string in place of a map gives
        // parseArguments, so the two failures are told apart.
        assertEquals("error emptyArguments: The configuration lacks what the payment kit needs", call("initialize").toString())
        assertEquals("error parseArguments: The arguments could not be read", call("initialize", "testing").toString())
        initialize()
        assertEquals("success {error=null, paymentMethods=[]}", call("getPaymentMethods").toString())
        // After initialize a screen-opening method still needs an activity; this test builds none,
        // so bindCard answers noActivity.
        assertEquals("error noActivity: No activity to show the payment screen on", call("bindCard").toString())
    }

    @Test
    fun payByTokenEndsUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        initialize()
        // A saved card option; the call stays pending while its screen is open.
        val pay = call("pay", mapOf("paymentToken" to "pt-1", "paymentOption" to mapOf("type" to "card", "id" to "c1")), 50)
        // A second pay while that screen is shown is refused at once, and the first call still
        // finishes normally below.
        assertEquals("error activityAlreadyStarted: A payment screen is already shown", call("pay", mapOf("paymentToken" to "pt-2")).toString())
        screenEnds(activity)
        DartSide.await(2000) { pay.done }
        assertEquals("success {bankId=null, error={kind=payment, message=Not paid: no payment service}, status=failure}", pay.toString())
        // A payment option of an unknown type is refused as invalidArguments.
        assertEquals("error invalidArguments: The arguments do not describe a payment",
            call("pay", mapOf("paymentToken" to "pt-3", "paymentOption" to mapOf("type" to "crypto"))).toString())
        // A new card, entered on the screen, pays through the bind-and-pay polling callback: unpaid.
        val newCard = call("pay", mapOf("paymentToken" to "pt-5", "paymentOption" to mapOf("type" to "newCard")), 50)
        userOn(activity, "4111 1111 1111 1111 12/30")
        DartSide.await(2000) { newCard.done }
        // Both routes, saved card and new card, give the same unpaid failure text.
        assertEquals(pay.toString(), newCard.toString())

        // continuePayment answers at once and starts an ordinary activity, not one for result,
        // with the order id in the order_id extra; without orderId it is refused.
        assertEquals("success null", call("continuePayment", mapOf("paymentToken" to "pt-4", "orderId" to "order-9")).toString())
        assertEquals("order-9", shadowOf(activity).nextStartedActivity.getStringExtra("order_id"))
        assertEquals("error invalidArguments: The arguments do not describe a payment",
            call("continuePayment", mapOf("paymentToken" to "pt-4")).toString())
    }

    @Test
    fun bindCardAndMethodChoiceEndWithoutACard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        initialize()
        // Ending each of these screens with no result gives cancel, with no card, method or error.
        for ((method, reply) in listOf(
            "bindCard" to "success {boundCard=null, error=null, status=cancel}",
            "selectPaymentMethod" to "success {error=null, paymentMethod=null, status=cancel}",
            "bindSbpToken" to "success {error=null, status=cancel}",
        )) {
            // Only bindSbpToken takes an argument, and it is a bare string rather than a map.
            val pending = call(method, if (method == "bindSbpToken") "bank-token-7" else null, 50)
            screenEnds(activity)
            DartSide.await(2000) { pending.done }
            assertEquals(reply, pending.toString())
        }
    }

    @Test
    fun aScreenThatEndsOkPaysWithTheChosenBankAndSelectAndPayStreamsPreselectedMethods() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val events = dart.listen("yx_payment/payment_method_events")
        initialize()
        val selectAndPay = call("selectAndPay", mapOf("paymentToken" to "pt-4"), 50)
        a3b.b.c().emit(PaymentMethod.Card("c7", com.yandex.payment.sdk.core.data.CardPaymentSystem.VISA, "4111"))
        DartSide.idle()
        assertEquals(listOf(mapOf("status" to "success", "error" to null,
            "paymentMethod" to mapOf("type" to "card", "id" to "c7", "system" to "visa", "account" to "4111"))), events)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Cancelling the screen with no data ends selectAndPay as cancel.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        DartSide.await(2000) { selectAndPay.done }
        assertEquals("success {error=null, status=cancel}", selectAndPay.toString())
        // Once selectAndPay has finished, a further emitted method is no longer forwarded, so the
        // list keeps one entry.
        a3b.b.c().emit(PaymentMethod.Cash)
        DartSide.idle()
        assertEquals(1, events.size)

        // Paid only here, by the test playing the payment screen: RESULT_OK wins over an error.
        a3b.b.f().emit("bank-100000000111")
        val pay = call("pay", mapOf("paymentToken" to "pt-5"), 50)
        val payScreen = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(payScreen.intent, Activity.RESULT_OK, Intent().putExtra("ERROR", PaymentKitError("late", null) as android.os.Parcelable))
        DartSide.await(2000) { pay.done }
        // Only status and bankId are checked on the successful reply.
        assertEquals("success", (pay.value as Map<*, *>)["status"])
        assertEquals("bank-100000000111", (pay.value as Map<*, *>)["bankId"])
    }

    @Test
    fun thePaymentApiBuilderAsksForPayerMerchantAndCallbacksInTurn() {
        val builder = PaymentApi.PaymentApiBuilder(org.robolectric.RuntimeEnvironment.getApplication(),
            PaymentSdkEnvironment.TESTING, ConsoleLoggingMode.DISABLED, MetricaInitMode.NOT_INITIALIZE)
        // Each round first expects build to fail with the message for the first part still
        // missing, then sets that part, so the list order is the order the builder checks: payer,
        // merchant, callbacks.
        for ((missing, set) in listOf<Pair<String, () -> Unit>>(
            "Provide Payer parameter" to { builder.setPayer(Payer("payer-7", null, null)) },
            "Provide Merchant parameter" to { builder.setMerchant(Merchant("merchant-42")) },
            "Provide payment callbacks" to { builder.setCallbacks(object : Event {}) },
        )) {
            assertEquals(missing, assertThrows(IllegalArgumentException::class.java) { builder.build() }.message)
            set()
        }
        // With all three parts set, build no longer throws.
        builder.build()
    }

    private companion object {
        const val CHANNEL = "yx_payment"
    }
}
