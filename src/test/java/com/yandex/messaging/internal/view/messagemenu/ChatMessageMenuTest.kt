/*
 * Runs the whole chat screen inside the host activity, driving it through the Flutter engine's
 * platform channels as the Dart side would. It initialises the messenger platform and creates the
 * chat platform view, which adds one fragment. The test then waits for that fragment's component
 * and takes the menu items provider and the actions handler from it. Long clicks on messages open
 * menus whose items follow the chat rights the test sets. Saving a picture goes through the app's
 * saver, which asks the protector channel for location data and writes it into the copy's EXIF.
 */
package com.yandex.messaging.internal.view.messagemenu

import io.flutter.driver.descendants
import io.flutter.driver.field
import io.flutter.driver.provided
import android.view.View
import android.widget.TextView
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.entities.MediaFileMessageData
import com.yandex.messaging.internal.entities.MessageData
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.StandardMessageCodec
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.yandex.taximeter.yandex_driver.MainActivity
import unnamed.ChatEntity
import unnamed.ChatRights
import unnamed.MessageActionsHandler

@RunWith(RobolectricTestRunner::class)
class ChatMessageMenuTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The engine is the one the activity cached under this name; the `!!` fails if the activity
     * did not start it.
     */
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /** The menu's items on screen. */
    private fun shownItems(): List<TextView> {
        // Each long click inserts a new menu brick, so the last one found under the content view
        // is the newest menu.
        val menu = descendants(activity.findViewById(android.R.id.content)!!).mapNotNull { (it as? BrickSlotView)?.brick }.filterIsInstance<MessageMenuBrick>().last()
        // Only visible, clickable text views count as items, so hidden items drop out of the list.
        return descendants(menu.getContentView()).filterIsInstance<TextView>().filter { it.isShown && it.isClickable }
    }

    @Test
    fun aMessagesMenuInTheOpenedChatOffersWhatItsRightsAllowAndSavesAPictureThroughTheAppsSaver() {
        // Calls the platform makes back to Dart are answered with null.
        dart.handle("ya_messenger_platform") { null }
        dart.call("ya_messenger_platform", "init", mapOf("hostInfo" to mapOf("hostName" to "yxpro", "environment" to "production")))
        // The creation params go through the standard codec, and the resulting buffer's remaining
        // bytes are copied into a byte array, the form in which the create call takes them.
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to "ya_messenger_platform/chat_view",
            "width" to 360.0, "height" to 640.0, "params" to StandardMessageCodec.INSTANCE.encodeMessage(mapOf("runtimeType" to "existing",
                "chat_id" to "0/0/42", "source" to "x", "callback_icons" to emptyList<Any>()))!!.let { ByteArray(it.remaining()).also { b -> it.get(b) } }))
        // `single()` fails unless the platform view added exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single()
        // The component is built asynchronously, so the test polls for up to 2000 before reading
        // it.
        DartSide.await(2000) { fragment.field("component") != null }
        val chat = fragment.field("component")!!
        val items = chat.provided("messageMenuItemsProvider") as MessageMenuItemsProvider
        val handler = chat.provided("messageActionsHandler") as MessageActionsHandler
        // A message sent from the chat's input: the backend holds the chat with the user's rights and role there (a writer).
        descendants(fragment.view!!).let { views ->
            views.filterIsInstance<com.yandex.messaging.input.ChatInputEditText>().single().setText("sent")
            // Clicking the send button sends the text typed in the chat input.
            views.filterIsInstance<com.yandex.messaging.internal.view.input.mesix.Mesix>().first().performClick()
        }
        ShadowLooper.idleMainLooper()
        // The message just sent has timestamp 1.
        handler.onMessageLongClick(LocalMessageRef.fromTimestamp(1))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Forward", "Reply"), shownItems().map { it.text.toString() })

        // Replaces the provider's chat with one that carries the given rights bits, for user "U".
        fun rights(rights: Int) = items.putChat(ChatInfo.fromEntity(ChatEntity(7, "0/0/42", rights = rights)), "U")
        // A text message at 100 and a picture message at 200, named after the file written to the
        // cache next.
        items.put(MessageMenuItemsProvider.Message(MessageData("hi"), 100))
        items.put(MessageMenuItemsProvider.Message(MediaFileMessageData("photo.jpg"), 200))
        // A 4×3 JPEG in the cache directory is the picture that Save copies.
        File(activity.cacheDir, "photo.jpg").outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }

        // With write, moderate and pin rights the text message adds Delete and Pin to Forward and
        // Reply.
        rights(ChatRights.WRITE or ChatRights.MODERATE or ChatRights.PIN)
        handler.onMessageLongClick(LocalMessageRef.fromTimestamp(100))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Delete", "Forward", "Pin", "Reply"), shownItems().map { it.text.toString() })
        // With no rights the picture message offers only Reply and Save.
        rights(0)
        handler.onMessageLongClick(LocalMessageRef.fromTimestamp(200))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Reply", "Save"), shownItems().map { it.text.toString() })
        // A message the chat does not hold has no menu.
        assertFalse(handler.onMessageLongClick(LocalMessageRef.fromTimestamp(300)))

        // The protector channel answers with coordinates and a timestamp for the saver to write
        // into the copy.
        dart.handle("flutter_protector_sdk") { mapOf("lat" to 55.75, "lon" to 37.62, "timestamp" to 1_700_000_000_000L) }
        shownItems().single { it.text == "Save" }.performClick()
        // The save finishes off the main thread, so the test polls the handler's record of the
        // actions it took.
        DartSide.await(2000) { handler.taken.isNotEmpty() }

        // The copy lands in the app's external pictures directory under the same name.
        val saved = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "photo.jpg")
        assertEquals(listOf("saved $saved"), handler.taken)
        // The EXIF GPS time is the timestamp the protector channel returned.
        assertEquals(1_700_000_000_000L, android.media.ExifInterface(saved.path).gpsDateTime)
    }
}
