/*
 * Drives the native screens that Dart opens through real touch events and checks that each control
 * is reachable as a user would reach it. Dart calls start the sign-in and card screens for a
 * result; started() builds whatever screen the activity asked for, and enter() types into its only
 * field and presses its only button. tap() refuses a control that is hidden, has no size, lies
 * outside the window or is covered by another clickable view. The chat is created as a platform
 * view over the content area, and a sent message must appear there as a row.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import io.flutter.driver.DartSide
import io.flutter.driver.descendants
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The native screens that Dart opens, walked by touch on a phone of 360 by 740 dp. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    /**
     * The activity every screen is started from; its window also hosts the chat.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /** The view that a touch at (x, y) in the window reaches: the topmost clickable one under it. */
    private fun touched(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Bounds are in window coordinates with the right and bottom edges excluded, so a view 100
        // wide at x 0 takes touches from 0 to 99.
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).forEach { i -> touched(group.getChildAt(i), x, y)?.let { return it } } }
        return view.takeIf { it.isClickable }
    }

    /** Taps a control at its centre, once it is seen whole in the window and is what the touch reaches. */
    private fun tap(screen: Activity, control: View) {
        // Idles first so that positions are read only after pending work has run.
        DartSide.idle()
        val window = screen.window.decorView
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        val name = "${control.javaClass.simpleName} at ${at.toList()} ${control.width}x${control.height}"
        assertTrue("$name is shown with a size", control.isShown && control.width > 0 && control.height > 0)
        assertTrue("$name lies in the window", at[0] >= 0 && at[1] >= 0 && at[0] + control.width <= window.width && at[1] + control.height <= window.height)
        // The touch goes to the control's centre: at (20, 100) with size 80 by 40 it lands on (60,
        // 120).
        val x = at[0] + control.width / 2
        val y = at[1] + control.height / 2
        // Fails if another clickable view covers the centre, since a real finger would hit that
        // view instead.
        assertEquals("the touch on $name", control, touched(window, x, y))
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        // The up event follows 50 ms later at the same point, which makes a plain tap rather than
        // a move.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
        DartSide.idle()
    }

    /** The screen that the app started for a result. */
    private fun started(): Activity {
        // Takes the oldest start-for-result not yet consumed, so each Dart call that opens a
        // screen is matched by one call here.
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
    }

    private fun enter(screen: Activity, text: String) {
        // Each screen must hold exactly one text field and one button; single() fails otherwise.
        val views = descendants(screen.window.decorView)
        val field = views.filterIsInstance<EditText>().single()
        tap(screen, field)
        field.setText(text)
        tap(screen, views.filterIsInstance<Button>().single())
        // Pressing the button must finish the screen, which ends the flow that started it.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signInCardAndChatAreReachedByTouch() {
        dart.call("yandex_passport", "initialize", mapOf("config" to mapOf("environment" to "testing"), "isTestEnvironment" to false))
        dart.call("yandex_passport", "showLoginScreen")
        enter(started(), "4001234")
        dart.call("yx_payment", "initialize", mapOf("environment" to "testing", "serviceToken" to "merchant-42", "oauthToken" to "payer-oauth"))
        dart.call("yx_payment", "bindCard")
        enter(started(), "4111111111111111 12/30")

        // The chat, as Dart lays it over the content under the bar.
        val content = activity.findViewById<View>(android.R.id.content)!!
        // Platform view sizes are sent in logical pixels, so the content size is divided by
        // density: 1080 px at density 3 becomes 360.
        val density = activity.resources.displayMetrics.density
        // Calls the chat sends to Dart are answered with null.
        dart.handle("ya_messenger_platform") { null }
        dart.call("ya_messenger_platform", "init", mapOf("hostInfo" to mapOf("hostName" to "yxpro", "environment" to "production")))
        // The params are the creation arguments encoded with the standard message codec and copied
        // out of the buffer into a byte array.
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to "ya_messenger_platform/chat_view",
            "width" to content.width / density.toDouble(), "height" to content.height / density.toDouble(),
            "params" to StandardMessageCodec.INSTANCE.encodeMessage(mapOf("runtimeType" to "existing", "chat_id" to "0/0/42",
                "source" to "x", "title" to "Support", "callback_icons" to emptyList<Any>()))!!.let { ByteArray(it.remaining()).also { b -> it.get(b) } }))
        fun views() = descendants(activity.window.decorView)
        fun inputs() = views().filterIsInstance<com.yandex.messaging.input.ChatInputEditText>()
        // The input appears some time after creation, so the test waits for it with a limit of
        // 3000.
        DartSide.await(3000) { inputs().isNotEmpty() }
        val input = inputs().single()
        tap(activity, input)
        input.setText("On my way")
        // The control tapped after typing; the sent row checked below depends on it sending the
        // message.
        tap(activity, views().filterIsInstance<com.yandex.messaging.internal.view.input.mesix.Mesix>().single())
        // EditText is excluded so that the input, still holding the text, cannot count as the sent
        // message.
        fun sentRows() = views().filter { it is android.widget.TextView && it.text.toString() == "On my way" && it !is EditText }
        DartSide.await(3000) { sentRows().isNotEmpty() }
        val row = sentRows().single()
        DartSide.idle()
        // Only the row's visibility and size are checked, not its position.
        assertTrue("the sent message's row has a size", row.isShown && row.width > 0 && row.height > 0)
    }
}
