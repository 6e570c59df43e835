/*
 * The start: boots the Application under Robolectric from the manifest, takes MainActivity to
 * resumed, then plays the Dart side from the file named by -Dcalls, one line at a time:
 *   <channel> <method> [json]           call a method channel as Dart would; prints the reply
 *   listen <channel> [json]             listen to an event channel; prints each event
 *   cancel <channel>                    cancel that stream
 *   handle <channel> [<method> <json>]  answer Android-to-Dart calls on a channel (null unless told)
 *   send <channel> [json]               send a plain message (standard codec, as Pigeon does)
 *   messages <channel>                  print the plain messages Android sends to Dart there
 *   pigeon <channel> [json]             answer Android-to-Dart Pigeon messages on a channel ([null]
 *                                       unless told); {"#128": v} is a Pigeon custom type 128
 *   view <view type> <id> [json]        create a platform view as Flutter does ("flutter/platform_views"
 *                                       create, the json its creation arguments in the standard codec)
 *   host <event> [...]                  what the system does: broadcast <action>, pause, resume,
 *                                       stop, key <volume_up|volume_down|back>, wait <ms> (the main looper's
 *                                       clock moves: work timed on the looper), sleep <ms> (real time passes,
 *                                       for background work, and the main looper's clock moves with it),
 *                                       touch <down|move|up|cancel> <x> <y> (a touch on MainActivity, logical px),
 *                                       view_touch <view id> <down|move|up|cancel> <x> <y> (a touch on a platform
 *                                       view: Flutter's "touch" on flutter/platform_views, logical px),
 *                                       open <uri> (MainActivity is started anew by an ACTION_VIEW intent with
 *                                       that data, as a link opens the app), engine <restart|destroy> (the Dart
 *                                       VM's hot restart; the engine destroyed: its listeners told, plugins detached),
 *                                       prefs <json> (an encrypted store on the device; see StoreWriter),
 *                                       sms <retriever|consent> <text> (Play services got an SMS),
 *                                       sign <hex> (the installed package's signing certificate),
 *                                       locker <address> [name] (a test locker comes in range),
 *                                       grant <permission>, feature <name>, bluetooth <on|off>,
 *                                       ble_advertise <address> <rssi> <hex record> [name],
 *                                       location <on|off>, overlay_permission <on|off>,
 *                                       operator <name>, property <key> <value>, install <package>,
 *                                       car <address> <speed km/h|none> [protocols,..] (pairs and
 *                                       plugs a car's ELM327 adapter, or sets its speed),
 *                                       device <found|bonded|disconnected> <address> [name],
 *                                       accept_enable_bluetooth (the user says yes to the system's
 *                                       dialog),
 *                                       fix <provider> <lat> <lon> <accuracy m> (LocationManager gets a fix),
 *                                       cell <mcc> <mnc> <ci> <tac> <rsrp dBm> (an LTE cell around; the
 *                                       first one is registered), wifi <bssid> <level dBm> (a scan finds
 *                                       it), gnss <svid>:<cn0>:<elevation>:<azimuth>,... (satellite status),
 *                                       lbs_server <port> <table file> (the LBS stand-in on 127.0.0.1),
 *                                       activity <WALKING|STILL|..> <enter|exit> (Play services sees a
 *                                       transition), activity_detected <type> <confidence> (a detection),
 *                                       token_server <port> <up|down|non_functional> [ttl s] (the
 *                                       anti-robot token server on 127.0.0.1),
 *                                       mob_backend <port> <json> (the mob backend on 127.0.0.1:<port>; the app's
 *                                       default config, res/raw/mob_default_config.json, reaches it first on 18444,
 *                                       any other port only once an AddToConfig push adds it as a proxy:
 *                                       {"proxies": {api: [{"id","host","port"}]}, "countries": {iso: {..}},
 *                                       "pollingInterval": s, "details": {..}}), mob_backend_log,
 *                                       mob_proxy <host:port> <up|down>, mob_notify <id> <type>,
 *                                       mob_location <lat> <lon> <iso> (the device is there),
 *                                       flutter_prefs <json> (Dart's shared preferences, keys with
 *                                       "flutter."), recreate (MainActivity is created anew),
 *                                       memory <total bytes> [available bytes], battery <json> (the
 *                                       sticky BATTERY_CHANGED extras: level, scale, status, health,
 *                                       temperature, plugged...; BatteryManager's properties:
 *                                       capacity, current_now, current_average, charge_counter),
 *                                       phone_hint <number|cancel> (the number picker's answer),
 *                                       position <lat> <lon> <time ms> (a GPS fix), places <json|file>
 *                                       (what the map SDK's geocoder knows: name, address, lat, lon,
 *                                       uri, business, context),
 *                                       drive_backend <fleet json|file> (the drive backend's
 *                                       stand-in serves that fleet; "$drive_backend" in json is its URL)
 *                                       crash <npe|state> (a thread dies of that uncaught exception)
 *                                       screen <text|cancel> (the user on the screen the app started
 *                                       for a result: types the text and presses its button, or
 *                                       goes back; its result goes back to the app)
 * $nowNs in a line stands for Dart's clock (wall time in ns).
 *                                       fragments (the fragments MainActivity holds, with their
 *                                       arguments, the bricks in their views and slots and a chat's
 *                                       toolbar title, menu and input text), component <class>
 *                                       (is that component enabled),
 *                                       chat_type <n> <text> | chat_send <n> | chat_timeline <n>
 *                                       (the n-th fragment's chat input: type, press send; its timeline adapter's rows
 *                                       and each row's links),
 *                                       chat_menu <n> <message id> [<item label>] [<chat json>] (a message's
 *                                       menu, the item with that label tapped), chat_toolbar <n> <item label> (the
 *                                       n-th fragment's toolbar menu item tapped: the chat's user actions and reports)
 *                                       status <availability> <seconds> [<emoji> <text to the line's end>] (the user
 *                                       saves that status on the status screen; prints the profile's
 *                                       stored status once its authorized scope has posted it)
 * In json, {"Uint8List": "<hex>"} stands for the bytes Dart sends as a Uint8List.
 * Services the app starts or stops are run by the host as Android would run them; activities
 * started, notification channels, metrics (events, errors, plugin errors, profile attributes, named
 * histograms), MVI (and confirmed suffixes), Crashlytics records and the map's advert layer (route,
 * position) are printed. Lines starting
 * with # are skipped. Run: mvn -q test -Dtest=StartDriver -Dcalls=<file>
 */
package io.flutter.driver

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import devices.boxbot.LockerInRange
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import io.flutter.embedding.android.FlutterView
import io.flutter.driver.DartSide.Companion.display
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaYandex
import android.os.BatteryManager
import com.google.android.gms.auth.api.credentials.Credential
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.yandex.taximeter.yandex_driver.MainActivity
import ru.yandex.yx_binary_preferences.StoreWriter
import servers.lbs.LbsServer
import servers.drive.DriveBackend
import servers.antirobot.TokenServer
import servers.mob.LoopbackProxy
import servers.mob.MobBackend

@RunWith(RobolectricTestRunner::class)
class StartDriver {
    private val services = mutableMapOf<Class<*>, ServiceController<out Service>>()
    private var shown = setOf<String>()
    private var windowsShown = mapOf<View, String>()
    private var car: devices.elm327.Elm327Adapter? = null
    private val late = mutableListOf<Pair<String, DartSide.Reply>>()
    private var backend: DriveBackend? = null
    private var openScreen: Pair<org.robolectric.shadows.ShadowActivity.IntentForResult, org.robolectric.android.controller.ActivityController<Activity>>? = null
    private val servers = mutableMapOf<String, AutoCloseable>()
    private val printed = mutableMapOf<String, Int>()
    private var channelsShown = setOf<String>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        var activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        println("started ${app.javaClass.name}, ${activity.get().javaClass.simpleName} resumed")
        val dart = DartSide(FlutterEngineCache.getInstance().get(activity.get().getEngineCacheKey())!!)
        val answers = mutableMapOf<String, Any?>()
        for (line in File(System.getProperty("calls")).readLines().asSequence().map { it.trim().replace("\$nowNs", "${System.currentTimeMillis() * 1_000_000}") }) {
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val words = line.split(Regex("\\s+"), limit = 4)
            when (words[0]) {
                "listen" -> try {
                    dart.listen(words[1], json(words.drop(2).joinToString(" "))) { println("event ${words[1]}: ${it.display()}") }
                } catch (e: IllegalStateException) {
                    println("reply: ${e.message?.substringAfter(": ")}")
                }
                "view" -> println("reply: " + dart.call("flutter/platform_views", "create", mapOf("id" to words[2].toInt(),
                    "viewType" to words[1], "width" to 360.0, "height" to 640.0,
                    "params" to json(words.getOrNull(3))?.let { StandardMessageCodec.INSTANCE.encodeMessage(it)!!.let { b -> ByteArray(b.remaining()).also { b.get(it) } } })))
                "cancel" -> println("reply: ${dart.cancel(words[1])}")
                "messages" -> dart.receive(words[1]) { println("message ${words[1]}: ${it.display()}") }
                "send" -> println("reply: ${dart.send(words[1], json(words.drop(2).joinToString(" ")))}")
                "pigeon" -> {
                    val answer = if (words.size > 2) json(words.drop(2).joinToString(" ")) else listOf(null)
                    dart.handleMessages(words[1]) { message ->
                        println("dart got ${words[1]} ${message.display()}")
                        answer
                    }
                }
                "handle" -> {
                    if (words.size > 2) answers["${words[1]} ${words[2]}"] = json(words.getOrNull(3))
                    dart.handle(words[1]) { call ->
                        println("dart got ${words[1]} ${call.method} ${call.arguments.display()}")
                        answers["${words[1]} ${call.method}"]
                    }
                }
                "host" -> when (words[1]) {
                    "position" -> words[3].split(" ").let { (lon, time) ->
                        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                            android.location.Location(LocationManager.GPS_PROVIDER).apply {
                                latitude = words[2].toDouble(); longitude = lon.toDouble(); this.time = time.toLong()
                            })
                    }
                    "places" -> JSONArray(words.drop(2).joinToString(" ").let { if (it.startsWith("[")) it else File(it).readText() })
                        .let { places -> com.yandex.mapkit.search.SearchManager.places = (0 until places.length()).map { places.getJSONObject(it) }
                            .map { com.yandex.mapkit.search.Place(it.getString("name"), it.getString("address"),
                                com.yandex.mapkit.geometry.Point(it.getDouble("lat"), it.getDouble("lon")), it.getString("uri"),
                                it.optBoolean("business"), it.optString("context").ifEmpty { null }) } }
                    "drive_backend" -> {
                        val fleet = JSONObject(words.drop(2).joinToString(" ").let { if (it.startsWith("{")) it else File(it).readText() })
                        backend?.fleet = fleet
                        println("host drive backend at ${(backend ?: DriveBackend(fleet).also { backend = it }).url}")
                    }
                    "broadcast" -> app.sendBroadcast(Intent(words[2]))
                    "pause" -> activity.pause()
                    "resume" -> activity.resume()
                    "stop" -> activity.pause().stop()
                    "key" -> if (words[2] == "back") back() else activity.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN,
                        if (words[2] == "volume_up") KeyEvent.KEYCODE_VOLUME_UP else KeyEvent.KEYCODE_VOLUME_DOWN))
                    // The shadow broadcasts MODE_CHANGED with the new state, as Android does.
                    "location" -> shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(words[2] == "on")
                    "overlay_permission" -> ShadowSettings.setCanDrawOverlays(words[2] == "on")
                    "operator" -> shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName(words[2])
                    "property" -> ShadowSystemProperties.override(words[2], words.getOrElse(3) { "" })
                    "install" -> shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = words[2] })
                    "wait" -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(words[2].toLong()))
                    "sleep" -> sleep(words[2].toLong())
                    "touch" -> words[3].split(" ").let { (x, y) -> activity.get().dispatchTouchEvent(touch(activity.get(), words[2], x, y)) }
                    "view_touch" -> words[3].split(" ").let { (action, x, y) -> touch(null, action, x, y).let { e ->
                        println("reply: " + dart.call("flutter/platform_views", "touch", listOf(words[2].toInt(), e.downTime, e.eventTime, e.action, 1,
                            listOf(listOf(0, MotionEvent.TOOL_TYPE_FINGER)), listOf(listOf(0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, x.toDouble(), y.toDouble())),
                            0, 0, 1.0, 1.0, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0, 0)))
                    } }
                    "open" -> {
                        activity.pause().stop().destroy()
                        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(words[2]))).setup()
                        println("host started ${activity.get().javaClass.simpleName} with ${activity.get().intent.action} ${activity.get().intent.dataString}")
                    }
                    "engine" -> FlutterEngineCache.getInstance().get(activity.get().getEngineCacheKey())!!.let { if (words[2] == "restart") it.restart() else it.destroy() }
                    "prefs" -> StoreWriter.write(app, json(words.drop(2).joinToString(" ")) as Map<String, Any?>)
                    "sign" -> shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
                        .signatures = arrayOf(android.content.pm.Signature(words[2]))
                    "sms" -> sms(activity.get(), words[2] == "consent", words.getOrElse(3) { "" })
                    "locker" -> LockerInRange.place(app, LockerInRange.testLocker(words.getOrElse(3) { "BoxBot 1001" }), words[2])
                    "grant" -> shadowOf(app).grantPermissions(words[2])
                    "feature" -> shadowOf(app.packageManager).setSystemFeature(words[2], true)
                    "bluetooth" -> HostRadio.switch(words[2] == "on")
                    "ble_advertise" -> words[3].split(" ", limit = 3).let { HostRadio.advertise(words[2], it[0].toInt(), it[1], it.getOrNull(2)) }
                    "car" -> (car ?: ObdCar.plug(words[2], "OBDII").also { car = it }).apply {
                        val (speed, protocols) = (words[3].split(" ", limit = 2) + "").let { it[0] to it[1] }
                        speedKmh = speed.toIntOrNull()
                        carProtocols = protocols.split(",").filter { it.isNotBlank() }.toSet()
                    }
                    "accept_enable_bluetooth" -> ObdCar.enableBluetooth(activity.get())
                    "device" -> words[3].split(" ").let { ObdCar.deviceEvent(words[2], it[0], it.getOrNull(1)) }
                    "fix", "cell", "wifi", "gnss" -> HostLocation.event(words[1], words.drop(2).joinToString(" ").split(" "))
                    "activity" -> com.google.android.gms.location.ActivityRecognition.reportTransition(app,
                        com.google.android.gms.location.DetectedActivity::class.java.getField(words[2]).getInt(null), if (words[3] == "enter") 0 else 1)
                    "activity_detected" -> com.google.android.gms.location.ActivityRecognition.reportActivity(app,
                        listOf(com.google.android.gms.location.DetectedActivity(com.google.android.gms.location.DetectedActivity::class.java.getField(words[2]).getInt(null), words[3].toInt())))
                    "lbs_server" -> LbsServer(LbsServer.table(File(words[3]).readLines()), words[2].toInt())
                        .also { println("host runs the LBS server at ${it.url}") }
                    "screen" -> screen(activity.get(), words.drop(2).joinToString(" "))
                    "mob_backend" -> (servers["mob"] as? MobBackend ?: MobBackend(words[2].toInt()).also { servers["mob"] = it }).apply {
                        val state = JSONObject(words.getOrElse(3) { "{}" })
                        val byApi = { json: JSONObject? -> json?.keys()?.asSequence()?.associateWith { api ->
                            json.getJSONArray(api).let { list -> (0 until list.length()).map { list.getJSONObject(it) } } } }
                        byApi(state.optJSONObject("proxies"))?.let { proxies = it }
                        state.optJSONObject("countries")?.let { c -> countryProxies = c.keys().asSequence().associateWith { byApi(c.getJSONObject(it))!! } }
                        state.optJSONObject("details")?.let { details = it }
                        if (state.has("pollingInterval")) pollingIntervalSeconds = state.getInt("pollingInterval")
                    }
                    "mob_backend_log" -> (servers["mob"] as MobBackend).run {
                        configRequests.forEach { println("backend got config request $it") }
                        acknowledgements.forEach { println("backend got acknowledgement $it") }
                        configRequests.clear()
                        acknowledgements.clear()
                    }
                    "mob_proxy" -> words[3].let { mode ->
                        if (mode == "down") servers.remove("proxy ${words[2]}")?.close()
                        else servers.getOrPut("proxy ${words[2]}") { words[2].split(":").let { (host, port) -> LoopbackProxy(host, port.toInt()) } }
                    }
                    "mob_notify" -> (servers["mob"] as MobBackend).notifications += JSONObject().put("id", words[2]).put("type", words[3])
                    "mob_location" -> words[3].split(" ").let { (lon, iso) ->
                        HostGeocoder.places[words[2].toDouble() to lon.toDouble()] = iso
                        ru.brarinor.flutter_location_sdk.LocationSdkExternalApi.get()
                            .publish(ru.yandex.taxi.locationsdk.core.api.Location.OutputLocation(words[2].toDouble(), lon.toDouble()))
                    }
                    "token_server" -> (words[3].split(" ") + "").let { (mode, ttl) ->
                        if (mode == "down") servers.remove("token")?.close()
                        else (servers["token"] as? TokenServer ?: TokenServer(words[2].toInt()).also { servers["token"] = it }).apply {
                            nonFunctional = mode == "non_functional"
                            ttl.toLongOrNull()?.let { ttlSeconds = it }
                        }
                    }
                    "fragments" -> activity.get().supportFragmentManager.fragments.forEach { f ->
                        println("host holds fragment ${f.javaClass.simpleName} in container ${f.containerId}: " +
                            f.arguments?.let { b -> b.keySet().sorted().joinToString { "$it=${b.get(it)}" } })
                        (f.view as? android.view.ViewGroup)?.let { root -> (0 until root.childCount).mapNotNull { (root.getChildAt(it) as? com.yandex.bricks.BrickSlot)?.brick } }
                            ?.takeIf { it.isNotEmpty() }?.let { bricks -> println("host fragment ${f.javaClass.simpleName} shows bricks: " +
                                bricks.joinToString { b -> (if (b.javaClass.isAnonymousClass) b.javaClass.superclass else b.javaClass).simpleName }) }
                        f.view?.let(::descendants)?.let { views -> views.mapNotNull { (it as? com.yandex.bricks.BrickSlotView)?.brick }.takeIf { it.isNotEmpty() }?.let { inner ->
                            println("host fragment ${f.javaClass.simpleName} slots show bricks: " + inner.joinToString { it.javaClass.simpleName }) }
                            views.filterIsInstance<android.widget.TextView>().firstOrNull { it.id == unnamed.R.id.chat_toolbar_title }?.let { println("host fragment ${f.javaClass.simpleName} toolbar title: ${it.text}") }
                            views.filterIsInstance<com.yandex.messaging.input.ChatInputEditText>().firstOrNull()?.let { println("host fragment ${f.javaClass.simpleName} input: \"${it.text}\"") }
                            views.filterIsInstance<android.widget.Toolbar>().firstOrNull()?.menu?.takeIf { it.size() > 0 }?.let { m ->
                                println("host fragment ${f.javaClass.simpleName} toolbar menu: " + (0 until m.size()).joinToString { m.getItem(it).title.toString() }) } }
                    }
                    "status" -> {
                        val profile = kotlinx.coroutines.runBlocking { com.yandex.messaging.sdk.SdkComponentHolder.get(app).profileHolder.profile!!.await() }
                        val rest = words.drop(3).joinToString(" ").split(" ", limit = 3)
                        val availability = com.yandex.messaging.domain.statuses.StatusAvailability.valueOf(words[2])
                        val store = ((profile.provided("persistentStorageProvider") as com.yandex.messaging.internal.storage.PersistentStorage).store
                            as com.yandex.messaging.internal.storage.StorageComponent).statusStorage()
                        val guid = profile.field("userId") as String
                        val before = store.findByGuid(guid)
                        (profile.provided("actions") as com.yandex.messaging.internal.actions.Actions).saveCustomStatus(null, com.yandex.messaging.domain.statuses.UserStatus(
                            availability = availability, duration = kotlin.time.Duration.parse("${rest[0]}s"), customStatus = rest.getOrNull(2)?.let { unnamed.StatusText(rest[1], it) }))
                        DartSide.await(5000) { store.findByGuid(guid) != before }
                        println("host status kept for ${guid}: " + store.findByGuid(guid)?.let { "availability=${com.yandex.messaging.domain.statuses.StatusAvailability.entries[it.availability]}, " +
                            "duration=${it.duration}s, text=${it.customStatusText}, by the authorized scope " +
                            (profile.provided("authorizedComponentProvider") as com.yandex.messaging.internal.authorized.AuthorizedComponentHolder).component()?.javaClass?.simpleName })
                    }
                    "chat_type", "chat_send", "chat_timeline" -> {
                        val views = activity.get().supportFragmentManager.fragments.getOrNull(words[2].toInt() - 1)?.view?.let(::descendants).orEmpty()
                        val mesix = views.filterIsInstance<com.yandex.messaging.internal.view.input.mesix.Mesix>().firstOrNull()
                        when (words[1]) {
                            "chat_type" -> views.filterIsInstance<com.yandex.messaging.input.ChatInputEditText>().firstOrNull()?.setText(words.drop(3).joinToString(" "))
                            "chat_send" -> mesix?.performClick()
                            else -> (views.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter?.javaClass?.simpleName == "ChatTimelineAdapter" }?.adapter as? androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>)?.let { a ->
                                println("host chat ${words[2]} timeline: ${a.itemCount} rows" + (0 until a.itemCount).joinToString("") { i ->
                                    val row = a.onCreateViewHolder(android.widget.FrameLayout(app), a.getItemViewType(i)).also { h -> a.onBindViewHolder(h, i) }
                                    " | " + descendants(row.itemView).filterIsInstance<android.widget.TextView>().joinToString(" ") { t -> t.text.toString() +
                                        ((t.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.URLSpan::class.java) }.orEmpty()
                                            .takeIf { it.isNotEmpty() }?.joinToString(", ", " (links: ", ")") { it.url } ?: "") } })
                            } ?: println("host chat ${words[2]}: no timeline")
                        }
                        shadowOf(Looper.getMainLooper()).idle()
                        if (words[1] != "chat_timeline") println("host chat ${words[2]} input: \"" + views.filterIsInstance<com.yandex.messaging.input.ChatInputEditText>().firstOrNull()?.text + "\", button ${mesix?.state?.javaClass?.simpleName}")
                    }
                    "chat_menu" -> chatMenu(activity.get(), words[2].toInt(), words[3].split(" ", limit = 2))
                    "chat_toolbar" -> activity.get().supportFragmentManager.fragments.getOrNull(words[2].toInt() - 1).let { f ->
                        f ?: return@let println("host chat_toolbar: no chat fragment ${words[2]}")
                        val item = f.view?.let(::descendants)?.filterIsInstance<android.widget.Toolbar>()?.firstOrNull()?.menu?.let { m -> (0 until m.size()).map(m::getItem) }
                            ?.firstOrNull { it.title.toString().equals(words[3], ignoreCase = true) } ?: return@let println("host chat_toolbar: no item ${words[3]} in chat ${words[2]}'s menu")
                        // The toolbar's menu item runs its click listener as a tap does (MenuItemImpl.invoke).
                        item.javaClass.getMethod("invoke").invoke(item)
                        shadowOf(Looper.getMainLooper()).idle()
                        val menu = f.field("component")!!.provided("timelineMenuController")!!
                        println("host chat_toolbar ${item.title}: actions " + (menu.field("timelineUserActions") as com.yandex.messaging.ui.timeline.TimelineUserActions).performed +
                            ", reported " + (menu.field("chatReporter") as com.yandex.messaging.ui.timeline.ChatReporter).events)
                    }
                    "component" -> println("host component ${words[2]}: " + when (app.packageManager.getComponentEnabledSetting(ComponentName(app, words[2]))) {
                        android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> "enabled"
                        android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> "disabled"
                        else -> "as the manifest says"
                    })
                    "flutter_prefs" -> app.getSharedPreferences("FlutterSharedPreferences", 0).edit().apply {
                        @Suppress("UNCHECKED_CAST")
                        (json(words.drop(2).joinToString(" ")) as Map<String, Any?>).forEach { (key, value) ->
                            when (value) {
                                is Boolean -> putBoolean(key, value)
                                is Number -> putLong(key, value.toLong())
                                null -> remove(key)
                                else -> putString(key, value.toString())
                            }
                        }
                    }.commit()
                    "recreate" -> activity.recreate()
                    "memory" -> shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
                        totalMem = words[2].toLong()
                        availMem = words.getOrNull(3)?.toLong() ?: (totalMem / 2)
                    })
                    "battery" -> battery(json(words.drop(2).joinToString(" ")) as Map<*, *>)
                    "crash" -> Thread { throw if (words[2] == "npe") NullPointerException("host crash") else IllegalStateException("host crash") }
                        .apply { start() }.join()
                    "phone_hint" -> shadowOf(activity.get()).lastIntentSenderRequest?.let { picker ->
                        println("host answers the number picker's request ${picker.requestCode}")
                        shadowOf(activity.get()).callOnActivityResult(picker.requestCode,
                            if (words[2] == "cancel") Activity.RESULT_CANCELED else Activity.RESULT_OK,
                            if (words[2] == "cancel") null else Intent().putExtra(Credential.EXTRA_KEY, Credential.Builder(words[2]).build()))
                    }
                }
                else -> {
                    val reply = dart.call(words[0], words[1], json(words.drop(2).joinToString(" ")))
                    println("reply: $reply")
                    if (!reply.done) late += "${words[0]} ${words[1]}" to reply
                }
            }
            runServices()
            sideEffects()
            late.removeAll { (call, reply) -> reply.done.also { if (it) println("late reply to $call: $reply") } }
        }
    }

    /**
     * The menu of a message of the chat shown in a platform view: [message id, then optionally the label of an item
     * to tap and/or the chat as the backend holds it: {"rights", "role", "messages": [{"id", "text" | "file"}]}; else
     * the backend stand-in's chat and the messages sent in it]. The chat's handler opens the menu as a long press
     * would; the items it shows are printed, then what a tap did.
     */
    private fun chatMenu(activity: Activity, viewId: Int, args: List<String>) {
        val root = FlutterEngineCache.getInstance().get((activity as MainActivity).getEngineCacheKey())!!.getPlatformView(viewId)?.view
        // The chat fragments follow the chat views in the order they were shown.
        val shownViews = (activity.findViewById<ViewGroup>(android.R.id.content)!!).let { c -> (0 until c.childCount).map(c::getChildAt) }
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<com.yandex.messaging.isolated.MessengerChatFragment>()
            .getOrNull(shownViews.filter { it.id == root?.id }.indexOf(root))?.field("component")
            ?: return println("host chat_menu: no chat in view $viewId")
        val (tap, given) = args.getOrNull(1).orEmpty().let { rest -> rest.substringBefore("{").trim().ifEmpty { null } to
            rest.indexOf('{').takeIf { it >= 0 }?.let { JSONObject(rest.substring(it)) } }
        val items = chat.provided("messageMenuItemsProvider") as com.yandex.messaging.internal.view.messagemenu.MessageMenuItemsProvider
        given?.takeIf { it.has("rights") }?.let { backend ->
            items.putChat(com.yandex.messaging.internal.ChatInfo.fromEntity(unnamed.ChatEntity(1000L + viewId, backend.optString("chat_id", (items.field("chatRequest") as com.yandex.messaging.ChatRequest).chatId ?: "0/0/$viewId"),
                rights = backend.optInt("rights"))), backend.optString("role").ifEmpty { null })
        }
        given?.let { backend ->
            val messages = backend.optJSONArray("messages") ?: JSONArray()
            for (i in 0 until messages.length()) messages.getJSONObject(i).let { m ->
                val file = m.optString("file").ifEmpty { null }?.also { name -> File(activity.cacheDir, name).outputStream().use {
                    android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) } }
                items.put(com.yandex.messaging.internal.view.messagemenu.MessageMenuItemsProvider.Message(
                    if (file != null) com.yandex.messaging.internal.entities.MediaFileMessageData(file) else com.yandex.messaging.internal.entities.MessageData(m.optString("text")),
                    m.getLong("id")))
            }
        }
        val handler = chat.provided("messageActionsHandler") as unnamed.MessageActionsHandler
        val id = args[0].toLong()
        if (!handler.onMessageLongClick(com.yandex.messaging.internal.LocalMessageRef.fromTimestamp(id))) return println("host chat_menu: no message $id in the chat")
        shadowOf(Looper.getMainLooper()).idle()
        val menu = descendants(activity.findViewById<View>(android.R.id.content)!!).mapNotNull { (it as? com.yandex.bricks.BrickSlotView)?.brick }
            .filterIsInstance<com.yandex.messaging.internal.view.messagemenu.MessageMenuBrick>().last()
        val shown = descendants(menu.getContentView()).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.isClickable }
        println("host chat_menu $id shows: " + shown.joinToString { it.text })
        tap?.let { label -> shown.firstOrNull { it.text.toString().equals(label, ignoreCase = true) } }?.let { item ->
            item.performClick()
            DartSide.await(2000) { handler.taken.isNotEmpty() }
            println("host chat_menu ${item.text}: " + handler.taken.joinToString())
        }
    }

    /** Real time passes, and the main looper's clock with it, in small steps. */
    private fun sleep(millis: Long) {
        val start = System.currentTimeMillis()
        var moved = 0L
        while (moved < millis) {
            Thread.sleep(minOf(10L, millis - moved))
            val now = minOf(System.currentTimeMillis() - start, millis)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - moved))
            moved = now
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var touchDown = 0L

    /** A one-finger touch at logical (x, y), in the display's pixels when [on] is given (else as Flutter sends it). */
    private fun touch(on: Activity?, action: String, x: String, y: String): MotionEvent {
        val now = android.os.SystemClock.uptimeMillis()
        val code = listOf("down", "up", "move", "cancel").indexOf(action)
        if (code == MotionEvent.ACTION_DOWN) touchDown = now
        val density = on?.resources?.displayMetrics?.density ?: 1f
        return MotionEvent.obtain(touchDown, now, code, x.toFloat() * density, y.toFloat() * density, 0)
    }

    /** Starts the services the app asked for and ends those that stopped themselves. */
    private fun runServices() {
        DartSide.idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            val controller = services.getOrPut(type) { Robolectric.buildService(type, intent).create() }
            controller.withIntent(intent).startCommand(0, 1)
            println("host started ${type.simpleName}")
        }
        services.entries.removeIf { (type, controller) ->
            val stopped = shadowOf(controller.get()).isStoppedBySelf
            if (stopped) {
                controller.destroy()
                println("host destroyed ${type.simpleName}")
            }
            stopped
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        shadowOf(manager).setServices(services.keys.map { type ->
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(RuntimeEnvironment.getApplication(), type) }
        })
        DartSide.idle()
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val now = shadowOf(notifications).allNotifications.map {
            "${it.channelId}: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }.toSet()
        (now - shown).forEach { println("host shows notification $it") }
        (shown - now).forEach { println("host removed notification $it") }
        shown = now
        val views = windows().associateWith { view ->
            val engine = (view as? ViewGroup)?.getChildAt(0).let { it as? FlutterView }?.attachedFlutterEngine
            windowsShown[view] ?: "${view.javaClass.simpleName} type ${(view.layoutParams as WindowManager.LayoutParams).type}" +
                ", Dart entrypoint ${engine?.dartExecutor?.dartEntrypoint?.dartEntrypointFunctionName}"
        }
        (views - windowsShown.keys).values.forEach { println("host shows window $it") }
        (windowsShown - views.keys).values.forEach { println("host removed window $it") }
        windowsShown = views
    }

    /** The battery as the system reports it: BatteryManager's properties and the sticky BATTERY_CHANGED. */
    private fun battery(state: Map<*, *>) {
        val app = RuntimeEnvironment.getApplication()
        val properties = mapOf("charge_counter" to BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER,
            "current_now" to BatteryManager.BATTERY_PROPERTY_CURRENT_NOW,
            "current_average" to BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE,
            "capacity" to BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val changed = Intent(Intent.ACTION_BATTERY_CHANGED)
        state.forEach { (key, value) ->
            val property = properties[key]
            if (property != null) shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(property, (value as Number).toInt())
            else if (value is Boolean) changed.putExtra(key.toString(), value) else changed.putExtra(key.toString(), (value as Number).toInt())
        }
        if (state.keys.any { it !in properties }) app.sendStickyBroadcast(changed)
    }

    /** Prints what the app handed the system and the SDKs since the last line. */
    private fun sideEffects() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            println("host started activity ${intent.component?.className ?: intent.action}")
        }
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { "${it.id}: ${it.name}" }.toSet()
        (channels - channelsShown).forEach { println("host notification channel $it") }
        channelsShown = channels
        val crashlytics = FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")
            ?.plugins?.get(FlutterFirebaseCrashlyticsPlugin::class.java) as? FlutterFirebaseCrashlyticsPlugin
        fresh("metrics event", AppMetrica.events.map { (name, attributes) -> "$name ${attributes.display()}" })
        fresh("metrics error", AppMetrica.errors.map { (message, error) -> "$message: $error" })
        fresh("metrics statbox event", AppMetricaYandex.statboxEvents.map { (name, attributes) -> "$name ${attributes.display()}" })
        fresh("metrics rtm event", AppMetricaYandex.rtmEvents.map { (name, value) -> "$name $value" })
        fresh("metrics mvi", AppMetricaYandex.getMviEventsReporter().events)
        fresh("metrics plugin error", AppMetrica.getPluginExtension().errors.map { (group, message, details) ->
            "${group ?: "-"}: $message" + (details?.let { d -> " (${d.exceptionClass}: ${d.message}" +
                d.stacktrace.orEmpty().joinToString("") { " at ${it.className}.${it.methodName}(${it.fileName}:${it.line})" } + ")" } ?: "") })
        fresh("metrics profile", AppMetrica.profiles.map { p -> p.updates.joinToString { "${it.key}=${it.value}" } })
        fresh("metrics mvi confirmed", AppMetricaYandex.getMviEventsReporter().confirmedSuffixes.map { it.sorted().toString() })
        @Suppress("UNCHECKED_CAST")
        (unnamed.Histogram::class.java.getDeclaredField("registry").apply { isAccessible = true }.get(null) as Map<String, unnamed.Histogram>)
            .toSortedMap().forEach { (name, histogram) -> changed("metrics histogram $name", histogram.samples().toString()) }
        com.yandex.mapkit.search.SearchFactory.getInstance().advertLayers.associateBy { it.id }.values.forEach { layer ->
            changed("map advert layer ${layer.id}", "route " + (layer.route?.points?.joinToString(", ", "[", "]") { "${it.latitude} ${it.longitude}" } ?: "none") +
                ", position " + (layer.routePosition?.let { "segment ${it.segmentIndex} at ${it.segmentPosition}" } ?: "none"))
        }
        fresh("crashlytics error", crashlytics?.recordedErrors.orEmpty().map { (it as? Map<*, *>)?.filterKeys { key -> key != "stackTraceElements" }.display() })
    }

    private val states = mutableMapOf<String, String>()

    /** Prints a state when it differs from the one printed last. */
    private fun changed(what: String, state: String) {
        if (states.put(what, state) != state) println("host $what $state")
    }

    /** Prints the records of a list that came after those already printed. */
    private fun fresh(what: String, records: List<String>) {
        records.drop(printed[what] ?: 0).forEach { println("host $what $it") }
        printed[what] = records.size
    }

    /** Windows the app added besides its activities' own (overlays, for instance). */
    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java))
            .views.filter { (it.layoutParams as WindowManager.LayoutParams).type > WindowManager.LayoutParams.LAST_APPLICATION_WINDOW }

    /** The back key goes to the top window the app added (a press and a release). */
    private fun back() = windows().lastOrNull()?.let { view ->
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * Play services got an SMS: its SMS_RETRIEVED broadcast carries the text (Retriever API) or the
     * consent screen's intent (User Consent API); a consent screen started for a result is allowed.
     */
    private fun sms(activity: Activity, consent: Boolean, text: String) {
        val app = RuntimeEnvironment.getApplication()
        val consentScreen = "com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT"
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val broadcast = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        if (consent) broadcast.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent(consentScreen))
        else broadcast.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text)
        app.sendBroadcast(broadcast)
        DartSide.idle()
        val screen = shadowOf(activity).peekNextStartedActivityForResult()
        if (screen?.intent?.action != consentScreen) return
        shadowOf(activity).nextStartedActivityForResult
        println("host shows the consent screen for request ${screen.requestCode}; the user allows")
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
    }

    /** The user on the screen started for a result (the one still open, else the next one). */
    private fun screen(activity: Activity, answer: String) {
        val (started, screen) = openScreen ?: shadowOf(activity).nextStartedActivityForResult?.let { started ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(started.intent.component!!.className) as Class<Activity>
            println("host shows ${type.simpleName} for request ${started.requestCode}")
            started to Robolectric.buildActivity(type, started.intent).setup()
        } ?: return println("host: no screen is open")
        if (!screen.get().isFinishing) {
            if (answer == "cancel") screen.get().onBackPressed() else {
                val views = generateSequence(listOf(screen.get().window.decorView)) { level ->
                    level.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
                        .takeIf { it.isNotEmpty() }
                }.flatten().toList()
                views.filterIsInstance<android.widget.EditText>().firstOrNull()?.setText(answer)
                views.filterIsInstance<android.widget.Button>().firstOrNull()?.performClick()
            }
        }
        DartSide.idle()
        if (!screen.get().isFinishing) {
            openScreen = started to screen
            return println("host: ${screen.get().javaClass.simpleName} stays open")
        }
        openScreen = null
        val result = shadowOf(screen.get())
        println("host: ${screen.get().javaClass.simpleName} ends with result ${result.resultCode} ${result.resultIntent?.extras?.let { e -> e.keySet().sorted().associateWith { e.get(it) } } ?: ""}".trim())
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        screen.destroy()
    }

    private fun json(text: String?): Any? =
        if (text.isNullOrBlank()) null else plain(JSONTokener(text.replace("\$drive_backend", backend?.url ?: "")).nextValue())

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> if (value.length() == 1 && value.keys().next().startsWith("#"))
            value.keys().next().let { DartSide.Tagged(it.drop(1).toInt(), plain(value.get(it))) }
        else if (value.length() == 1 && value.has("Uint8List"))
            value.getString("Uint8List").chunked(2).map { it.toInt(16).toByte() }.toByteArray() else value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
