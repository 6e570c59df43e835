/*
 * Exercises the messenger plugin through its own channel and the platform-view channel, then
 * checks the messaging SDK's components under Robolectric. `init` registers a Dart-side handler
 * that records every call the plugin makes to Dart in `toDart`, then sends init with host info,
 * theme, locale and a cloud token. Every test calls `init`; the chat tests first build a
 * MainActivity so that views have an activity for their fragments. `openChat` creates a chat
 * platform view whose creation params are the request map encoded with StandardMessageCodec. Most
 * results appear asynchronously, so tests poll with DartSide.await before reaching into the
 * profile, fragments and views.
 */
package ru.yandex.pro.ya_messenger_platform

import io.flutter.driver.descendants
import io.flutter.driver.field
import io.flutter.driver.provided
import android.content.ComponentName
import android.content.pm.PackageManager
import android.net.Uri
import android.content.Intent
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.internal.authorized.AuthorizedComponentHolder
import com.yandex.messaging.internal.storage.PersistentStorage
import com.yandex.messaging.internal.storage.StorageComponent
import kotlin.time.Duration.Companion.seconds
import com.yandex.messaging.activity.MessengerNotificationActivity
import com.yandex.messaging.InviteChatRequest
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.profile.SdkComponentManager
import com.yandex.messaging.sdk.MessengerHost
import com.yandex.messaging.sdk.SdkComponentHolder
import com.yandex.messaging.ui.timeline.ChatOpenArguments
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.StandardMessageCodec
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.yandex.taximeter.yandex_driver.MainActivity
import unnamed.PictureSaver

@RunWith(RobolectricTestRunner::class)
class YaMessengerPlatformPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    /**
     * Written by the Dart-side handler and read by the test, so every access synchronizes on the
     * list itself.
     */
    private val toDart = mutableListOf<Pair<String, Map<*, *>>>()

    private fun init(environment: String) {
        // Records each call as its method name and argument map, then replies null. A call whose
        // arguments are not a map would fail the cast.
        dart.handle("ya_messenger_platform") { synchronized(toDart) { toDart += it.method to it.arguments as Map<*, *> }; null }
        val reply = dart.call("ya_messenger_platform", "init", mapOf(
            "hostInfo" to mapOf("hostName" to "yxpro", "label" to "Pro", "environment" to environment, "debug" to false),
            "theme" to "dark", "locale" to "ru", "cloudToken" to mapOf("value" to "t1", "type" to "hms")))
        assertEquals("success null", reply.toString())
    }

    /**
     * Reads the enabled state of the activity alias with this name in the messaging package.
     */
    private fun alias(name: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.yandex.messaging.$name"))

    /**
     * Calls the platform-view create method with the chat view type and a 360×640 size. The params
     * must be raw bytes, so the codec's ByteBuffer is copied into an array of its remaining size.
     * A successful reply is the view id.
     */
    private fun openChat(id: Int, request: Map<String, Any?>) = dart.call("flutter/platform_views", "create", mapOf(
        "id" to id, "viewType" to "ya_messenger_platform/chat_view", "width" to 360.0, "height" to 640.0,
        "params" to StandardMessageCodec.INSTANCE.encodeMessage(request)!!.let { ByteArray(it.remaining()).also { b -> it.get(b) } }))

    @Test
    fun initBuildsTheSdkAndItsProfileForTheHostsEnvironment() {
        init("alpha")
        // Blocks until the profile exists. The `!!` fails the test if the holder has no profile
        // after init.
        val profile = runBlocking { SdkComponentHolder.get(app).profileHolder.profile!!.await() }
        // Alias states change asynchronously, so this waits until the alpha invite alias is
        // enabled.
        DartSide.await(2000) { alias("InviteLinkAlphaActivityAlias") == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }

        assertEquals(MessengerEnvironment.ALPHA, profile.environment)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("InviteLinkAlphaActivityAlias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("InviteLinkProdActivityAlias"))
        // Only the alpha invite alias is on; the production invite alias and the chat-open alias
        // stay disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("ChatOpenAlias"))
        DartSide.await(2000) { synchronized(toDart) { toDart.isNotEmpty() } }
        // The first call sent to Dart is a sendEvent for the start of the outdated-profile flush,
        // with empty params.
        assertEquals("sendEvent" to mapOf("event" to "tech_flush_outdated_profiles_started", "params" to emptyMap<String, Any>()), toDart[0])
        val unknown = dart.call("ya_messenger_platform", "init", mapOf("hostInfo" to mapOf("hostName" to "x", "environment" to "staging")))
        // "staging" is not an accepted environment. The error message carries it upper-cased.
        assertTrue(unknown.toString(), unknown.error!!.message!!.contains("STAGING"))
    }

    @Test
    fun opensExistingAndInviteChatsAsFragmentsAndRejectsAnUnknownType() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        // The reply echoes the view id. support_meta_info is a map here, while the invite request
        // has none.
        assertEquals("success 1", openChat(1, mapOf("runtimeType" to "existing", "chat_id" to "0/0/42", "source" to "orders",
            "callback_icons" to emptyList<Any>(), "support_meta_info" to mapOf("order" to "A-1"))).toString())
        assertEquals("success 2", openChat(2, mapOf("runtimeType" to "invite", "invite_hash" to "cafe", "source" to "news",
            "initial_text" to "Hi", "callback_icons" to listOf(mapOf("id" to "close")))).toString())

        // Each created chat view adds a fragment to the activity. Its arguments are read back
        // through ChatOpenArguments.
        val opened = activity.supportFragmentManager.fragments.map { ChatOpenArguments(it.requireArguments()) }
        assertEquals(listOf(ExistingChatRequest("0/0/42"), InviteChatRequest("cafe")), opened.map { it.chatRequest })
        assertEquals(listOf("orders", "news"), opened.map { it.source })
        // The support meta map arrives as a JSON string; without one the value is null.
        assertEquals(listOf("{\"order\":\"A-1\"}", null), opened.map { it.supportMeta })
        assertEquals(listOf(null, "Hi"), opened.map { it.initialText })
        val unknown = openChat(3, mapOf("runtimeType" to "group", "chat_id" to "0/0/1", "source" to "x", "callback_icons" to emptyList<Any>()))
        // An unknown runtimeType and a missing chat_id are both refused with an error, and neither
        // adds a fragment, so the count stays at 2.
        assertTrue(unknown.toString(), unknown.error!!.message!!.contains("Undefined chat type: group"))
        val noId = openChat(4, mapOf("runtimeType" to "existing", "source" to "x", "callback_icons" to emptyList<Any>()))
        assertTrue(noId.toString(), noId.error!!.message!!.contains("chat_id"))
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun aClosedChatViewGivesTheActivityItsEarlierThemeBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        // True only while the activity theme resolves the messaging background attribute.
        fun themed() = activity.theme.resolveAttribute(unnamed.R.attr.messaging_screen_bg_color, android.util.TypedValue(), true)
        openChat(1, mapOf("runtimeType" to "existing", "chat_id" to "0/0/42", "source" to "orders", "callback_icons" to emptyList<Any>()))
        assertTrue(themed())
        // Disposing the view gives the activity its earlier theme back, so the attribute no longer
        // resolves.
        dart.call("flutter/platform_views", "dispose", mapOf("id" to 1, "hybrid" to false))
        assertEquals(false, themed())
    }

    @Test
    fun anOpenedChatGetsItsChatComponentFromTheProfileAndShowsItsBricks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        // An "alias" request is accepted as well and opens a single fragment.
        assertEquals("success 1", openChat(1, mapOf("runtimeType" to "alias", "alias" to "club", "source" to "menu",
            "callback_icons" to emptyList<Any>())).toString())
        val root = activity.supportFragmentManager.fragments.single().view as android.view.ViewGroup
        // Each child of the fragment's root is a BrickSlot; its brick stays null until it
        // attaches.
        fun bricks() = (0 until root.childCount).map { (root.getChildAt(it) as com.yandex.bricks.BrickSlot).brick }
        // Bricks attach asynchronously, so this waits until every slot has one.
        DartSide.await(2000) { bricks().all { it != null } }

        assertTrue(bricks().toString(), bricks()[0] is com.yandex.messaging.ui.timeline.TimelineFragmentBrick)
        // Slot 0 holds the timeline and slot 1 holds the auth starter.
        assertTrue(bricks().toString(), bricks()[1] is com.yandex.messaging.ui.auth.AuthStarterBrick)
    }

    @Test
    fun aPictureSavedFromAChatAsksDartForItsMetadataAndIsWrittenWithIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        openChat(1, mapOf("runtimeType" to "existing", "chat_id" to "0/0/42", "source" to "x", "callback_icons" to emptyList<Any>()))
        val fragment = activity.supportFragmentManager.fragments.single()
        // `field` reads the fragment's member named "component", which is set asynchronously.
        DartSide.await(2000) { fragment.field("component") != null }
        // Takes the picture saver that the chat component provides under "fileSaver".
        val saver = fragment.field("component")!!.provided("fileSaver") as PictureSaver
        // Answers calls on the protector channel with a fixed latitude, longitude and timestamp.
        // The saver asks Dart for this metadata.
        dart.handle("flutter_protector_sdk") { mapOf("lat" to 55.75, "lon" to 37.62, "timestamp" to 1_700_000_000_000L) }
        val file = java.io.File(app.cacheDir, "chat.jpg")
        val saved = mutableListOf<String>()
        // A 4×3 bitmap is compressed to JPEG at quality 90 to serve as the saved picture.
        val jpeg = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

        saver.save(jpeg, file, object : PictureSaver.Callback {
            override fun onSuccess() { saved += "saved" }
            override fun onError(e: Throwable) { saved += "error $e" }
        })
        // The saver reports through its callback, possibly later, so this waits until one callback
        // has fired.
        DartSide.await(2000) { saved.isNotEmpty() }

        assertEquals(listOf("saved"), saved)
        // The written file's EXIF GPS date-time equals the timestamp that Dart supplied.
        assertEquals(1_700_000_000_000L, android.media.ExifInterface(file.path).gpsDateTime)
    }

    @Test
    fun anOpenedChatShowsItsTimelineWithItsTitleInTheToolbar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        openChat(1, mapOf("runtimeType" to "existing", "chat_id" to "0/0/7", "source" to "orders", "title" to "Support",
            "callback_icons" to emptyList<Any>()))
        openChat(2, mapOf("runtimeType" to "existing", "chat_id" to "0/0/8", "source" to "orders", "title" to "Fleet",
            "callback_icons" to emptyList<Any>()))
        // Reads the toolbar title of fragment i, or null while the fragment's view or title is not
        // there yet.
        fun title(i: Int) = activity.supportFragmentManager.fragments[i].view?.findViewById<android.widget.TextView>(unnamed.R.id.chat_toolbar_title)?.text?.toString()
        // The second chat is the last to show its title, so waiting for it covers both.
        DartSide.await(2000) { title(1) == "Fleet" }

        assertEquals(listOf("Support", "Fleet"), listOf(title(0), title(1)))
        val header = activity.supportFragmentManager.fragments[0].view!!.findViewById<com.yandex.bricks.BrickSlotView>(unnamed.R.id.m_ui_header_slot)!!
        // The header slot of the first chat holds the timeline view controller.
        assertTrue(header.brick.toString(), header.brick is com.yandex.messaging.internal.view.timeline.ChatTimelineViewController)
    }

    @Test
    fun anOpenedChatGetsItsInfoFromItsChatScopeAndItsMenuFollowsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        openChat(1, mapOf("runtimeType" to "existing", "chat_id" to "0/0/7", "source" to "orders", "title" to "Support",
            "callback_icons" to emptyList<Any>()))
        openChat(2, mapOf("runtimeType" to "invite", "invite_hash" to "f00d", "source" to "news", "callback_icons" to emptyList<Any>()))
        // Returns the item titles of the first Toolbar under fragment i's view. It is null while
        // the fragment, view or toolbar is missing, and an empty list when the menu has no items.
        fun menu(i: Int) = activity.supportFragmentManager.fragments.getOrNull(i)?.view?.let { root ->
            descendants(root).filterIsInstance<android.widget.Toolbar>().firstOrNull()?.menu?.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } }
        }
        // Waits until the first chat's menu has items and the second chat's toolbar exists.
        DartSide.await(5000) { menu(0)?.isNotEmpty() == true && menu(1) != null }

        // The chat the request names is known to the chat backend's stand-in: its scope's info gives the group menu of a
        // non-member; an invite it cannot resolve gives no info, so no menu.
        assertEquals(listOf("Report", "Share chat"), menu(0))
        // The invite chat has a toolbar but an empty menu.
        assertEquals(emptyList<String>(), menu(1))
    }

    @Test
    fun aMessageTypedAndSentInAnOpenedChatShowsInItsTimeline() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        init("production")
        openChat(1, mapOf("runtimeType" to "existing", "chat_id" to "0/0/9", "source" to "orders", "initial_text" to "Hello",
            "callback_icons" to emptyList<Any>()))
        // Lists all views under the first fragment's root, or none while it has no view.
        fun views() = activity.supportFragmentManager.fragments.firstOrNull()?.view?.let(::descendants).orEmpty()
        DartSide.await(2000) { views().any { it is com.yandex.messaging.input.ChatInputEditText } }
        val input = views().filterIsInstance<com.yandex.messaging.input.ChatInputEditText>().single()
        // The first Mesix view serves as the send button.
        val send = views().filterIsInstance<com.yandex.messaging.internal.view.input.mesix.Mesix>().first()
        // The input starts with the request's initial text.
        assertEquals("Hello", input.text.toString())

        // Three presses: the initial "Hello", then a text of one space, then a message with a URL.
        // Only two rows appear, so the space-only text is not sent.
        send.performClick()
        input.setText(" ")
        send.performClick()
        input.setText("Where is my order? https://ya.ru/o/17")
        send.performClick()
        // Idles the main looper so the sends reach the timeline before its adapter is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        @Suppress("UNCHECKED_CAST")
        val adapter = views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single { it.adapter?.javaClass?.simpleName == "ChatTimelineAdapter" }.adapter
            as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // Each row is rendered by creating and binding a view holder by hand. The row's item view
        // must be a TextView with Spanned text.
        val rows = (0 until adapter.itemCount).map { i ->
            (adapter.onCreateViewHolder(android.widget.FrameLayout(activity), adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
                .itemView as android.widget.TextView).text as android.text.Spanned
        }
        assertEquals(listOf("Hello", "Where is my order? https://ya.ru/o/17"), rows.map { it.toString() })
        // The URL was stored as the message's link span.
        assertEquals(listOf("https://ya.ru/o/17"), rows[1].getSpans(0, rows[1].length, android.text.style.URLSpan::class.java).map { it.url })
        // The input is empty after sending.
        assertEquals("", input.text.toString())
    }

    @Test
    fun sdkErrorsAndDeepLinksGoToDartOnTheMainThread() {
        init("production")
        // Builds the SDK config from the messenger host. Its deep-link opener, logger and token
        // source are checked below.
        val config = MessengerHost(app).createConfig()
        // The opener accepts a chat join link and forwards it to Dart as sendHandleExternalUri.
        assertEquals(true, config.deepLinkOpener.open(Uri.parse("https://yandex.ru/chat/#/join/abc"), null))
        // The error is logged from a separate thread, and `join` ensures it was logged before
        // waiting for Dart to receive it.
        val thread = Thread { config.logger.onError("tech_upload_failed", IOException("disk full")) }
        thread.start()
        thread.join()
        DartSide.await(2000) { synchronized(toDart) { toDart.any { it.first == "sendErrorEvent" } } }

        assertEquals("sendHandleExternalUri" to mapOf("uri" to "https://yandex.ru/chat/#/join/abc"),
            toDart.first { it.first == "sendHandleExternalUri" })
        // The error is sent to Dart as the throwable's toString.
        assertEquals("sendErrorEvent" to mapOf("event" to "tech_upload_failed", "error" to "java.io.IOException: disk full"),
            toDart.first { it.first == "sendErrorEvent" })
        assertEquals("Pro", config.tokenSource.getClientName(app))
        // The client name is the hostInfo label "Pro", and the token is the cloudToken value "t1".
        assertEquals("t1", config.tokenSource.token)
    }

    @Test
    fun inviteLinksFollowTheProfilesEnvironmentOnly() {
        init("production")
        // Builds an SdkComponentManager from the holder's messaging configuration so its aliases
        // can be switched directly.
        val manager = SdkComponentManager(app, SdkComponentHolder.get(app).messagingConfiguration)
        val invites = listOf("InviteLinkProdTeamActivityAlias", "InviteLinkProdActivityAlias", "InviteLinkAlphaActivityAlias")
        val on = PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        val off = PackageManager.COMPONENT_ENABLED_STATE_DISABLED

        manager.updateComponents(MessengerEnvironment.PRODUCTION_TEAM)
        // PRODUCTION_TEAM enables only the team invite alias, and TESTING enables none. The call
        // alias stays disabled either way.
        assertEquals(listOf(on, off, off), invites.map { alias(it) })
        manager.updateComponents(MessengerEnvironment.TESTING)
        assertEquals(listOf(off, off, off), invites.map { alias(it) })
        assertEquals(off, alias("CallActivityAlias"))
    }

    @Test
    fun aNotificationTapGoesToTheProfilesHandler() {
        init("production")
        val tap = Intent("com.yandex.messaging.OPEN_CHAT").putExtra("chat_id", "0/0/42")
        // Only create() is run on the notification activity with an OPEN_CHAT intent carrying
        // chat_id.
        val activity = Robolectric.buildActivity(MessengerNotificationActivity::class.java, tap).create().get()
        val profile = runBlocking { SdkComponentHolder.get(app).profileHolder.profile!!.await() }
        // Waits until the profile's notification handler has recorded the intent.
        DartSide.await(2000) { profile.notificationHandler().handled != null }

        assertEquals("0/0/42", profile.notificationHandler().handled!!.getStringExtra("chat_id"))
        // The activity finishes itself after handing the tap over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStatusSavedAfterInitRunsInTheAuthorizedScopeAndIsKeptInTheProfilesStore() {
        init("production")
        val profile = runBlocking { SdkComponentHolder.get(app).profileHolder.profile!!.await() }
        val actions = profile.provided("actions") as com.yandex.messaging.internal.actions.Actions
        val lunch = unnamed.StatusText("E", "lunch")
        // Saves a Busy status lasting 3600 seconds, with the custom text "lunch".
        actions.saveCustomStatus(null, UserStatus(availability = StatusAvailability.Busy, duration = 3600.seconds, customStatus = lunch))
        // The status storage is reached through the profile's persistent storage. It is keyed by
        // the profile's userId, read by field name.
        val store = (profile.provided("persistentStorageProvider") as PersistentStorage).store as StorageComponent
        val guid = profile.field("userId") as String
        // Waits until a status is stored for that guid.
        DartSide.await(5000) { store.statusStorage().findByGuid(guid) != null }

        val kept = store.statusStorage().findByGuid(guid)!!
        // Stored as the availability's protoValue, the duration in seconds as a Long, and the
        // custom text.
        assertEquals(listOf(StatusAvailability.Busy.protoValue, 3600L, "lunch"), listOf(kept.availability, kept.duration, kept.customStatusText))
        // The profile's authorized scope is an AuthorizedSubcomponent, and its authorization
        // observable reports authorized.
        val scope = (profile.provided("authorizedComponentProvider") as AuthorizedComponentHolder).component()
        assertTrue(scope is com.yandex.messaging.internal.authorized.AuthorizedSubcomponent)
        assertTrue((profile.provided("authorizationObservable") as com.yandex.messaging.internal.auth.AuthorizationObservable).isAuthorized())
    }
}
