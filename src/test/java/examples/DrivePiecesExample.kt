/*
 * The example of the drive pieces of issues 24/25: creates the scan view, the alert button view
 * and the window decorator under Robolectric and prints what they show; runs the scan modes and texts, the
 * document uploader (through the drive backend's stand-in), the route position provider, the
 * metadata reader, the request point styles and the map texture on input made here. Run:
 *   mvn -o -q test -Dtest=examples.DrivePiecesExample
 */
package examples

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.MetadataContainer
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.GeoObjectSelectionMetadata
import com.yandex.mapkit.navigation.RoutePosition
import com.yandex.mapkit.navigation.automotive.layer.NavigationLayerMode
import com.yandex.mapkit.road_events.RoadEventMetadata
import com.yandex.mapkit.search.BillboardObjectMetadata
import com.yandex.mapkit.styling.PlacemarkStyle
import com.yandex.mapkit.uri.Uri
import com.yandex.mapkit.uri.UriObjectMetadata
import com.yandex.mobile.drive.drive_native_features.DriveConfig
import com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin
import com.yandex.mobile.drive.scan.DriveDocUploader
import com.yandex.mobile.drive.scan.ScanReason
import com.yandex.mobile.drive.scan.ScanUiStrings
import com.yandex.mobile.drive.scan.modesFor
import com.yandex.mobile.drive.scan.toScanMeta
import com.yandex.mobile.drive.scan.ui.CameraPattern
import com.yandex.mobile.drive.scan.ui.CameraPatternView
import com.yandex.mobile.drive.scan.ui.ScanMeta
import com.yandex.mobile.drive.scan.ui.ScanView
import com.yandex.mobile.drive.uikit.window.DecorationColor
import com.yandex.mobile.drive.uikit.window.WindowDecorator
import com.yandex.mobile.drive.view.AlertButton
import com.yandex.mobile.drive.view.AlertButtonView
import com.yango.driver.R
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.brarinor.flutter_yandex_mapkit.ReferenceType
import ru.brarinor.flutter_yandex_mapkit.location.DrivingRoutePositionProvider
import ru.brarinor.flutter_yandex_mapkit.methods.Metadata
import ru.brarinor.flutter_yandex_mapkit.styles.models.RequestPointStyleData
import servers.drive.DriveBackend
import unnamed.ActivityPluginHelper
import unnamed.MapObjectRegistry
import unnamed.MapTextureController
import unnamed.RequestPointStyleProvider
import unnamed.WindowStyle

/**
 * Robolectric lets Views, Parcel, the main Looper, resources and logging run in a JVM test. The
 * single test prints what it sees and asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DrivePiecesExample {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each section reports through this as one "label -> value" line.
     */
    private fun show(what: String, value: Any?) = println("$what -> $value")

    /**
     * An Exception from block is printed as its simple class name and message, so a failing call
     * shows up in the output and the run goes on; Errors are not caught.
     */
    private fun tryShow(what: String, block: () -> Any?) =
        show(what, try { block() } catch (e: Exception) { "${e.javaClass.simpleName}: ${e.message}" })

    /**
     * Any visibility other than VISIBLE or INVISIBLE prints as "gone".
     */
    private fun visibility(view: View) = when (view.visibility) {
        View.VISIBLE -> "visible"
        View.INVISIBLE -> "invisible"
        else -> "gone"
    }

    @Test
    fun run() {
        // The sections run in this fixed order. scanView, alertButton and window each build their
        // own Activity, so their views do not share a window.
        scan()
        scanView()
        upload()
        alertButton()
        window()
        maps()
    }

    private fun scan() {
        // The application context, null and a fixed text are passed. The no-face alert section
        // below labels its subtitle as this given text.
        val strings = ScanUiStrings(app, null, "Look straight at the camera")
        for (key in listOf("passport", "license_back", "license_selfie", "Passport")) {
            // preCheckPhoto is true only for the lowercase "passport". "Passport" with a capital P
            // is run too, to show what a key differing only in case yields.
            val modes = key.modesFor(preCheckPhoto = key == "passport")
            show("scan steps for \"$key\"", modes)
            // Each mode of a key is turned into a ScanMeta screen for the Registration reason with
            // the same strings.
            modes.forEach { show("  as a screen, registration", it.toScanMeta(strings, ScanReason.Registration)) }
        }
        // single() throws unless "passport_selfie" gives exactly one mode, so this line also
        // checks that count.
        show("selfie step, verification", "passport_selfie".modesFor(false).single().toScanMeta(strings, ScanReason.Verification))
        show("reason titles", ScanReason.values().map { strings.getScanReasonTitle(it) })
        show("no-face alert (title from resources, subtitle given)",
            listOf(strings.getNoFaceSelfieAlertTitle(), strings.getNoFaceSelfieAlertSubtitle()))
        val meta = "license_front".modesFor(true).single().toScanMeta(strings, ScanReason.Registration)
        val parcel = Parcel.obtain()
        meta.writeToParcel(parcel, 0)
        // The read position is set back to 0 after writing. Without that, createFromParcel would
        // start reading past the written data.
        parcel.setDataPosition(0)
        val back = ScanMeta.CREATOR.createFromParcel(parcel)
        // The copy read from the Parcel is compared with the original through equals.
        show("screen through a Parcel", "$back, equal: ${back == meta}")
    }

    private fun scanView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With a null parent, the inflated root's layout parameters from XML are not applied until
        // it is set as content.
        val root = activity.layoutInflater.inflate(R.layout.scan_view, null)
        activity.setContentView(root)
        // ScanView is given the same root that the lookups below read, so every snapshot shows
        // what ScanView changed in that tree.
        val view = ScanView(root, "Allow the camera to scan your documents")
        val title = root.findViewById<TextView>(R.id.title)!!
        val subtitle = root.findViewById<TextView>(R.id.subtitle)!!
        val pattern = root.findViewById<CameraPatternView>(R.id.pattern_view)!!
        val panel = root.findViewById<View>(R.id.bottom_panel)!!
        // Each call reads texts, visibilities, translations, the bottom panel's height and the
        // shutter's clickability at that moment, so consecutive snapshots can be compared.
        fun state() = "title \"${title.text}\", subtitle \"${subtitle.text}\" ${visibility(subtitle)}, pattern ${pattern.pattern}, " +
            "controls y ${root.findViewById<View>(R.id.scan_controls_panel)!!.translationY}, bottom panel y ${panel.translationY} " +
            "height ${panel.layoutParams.height}, shutter clickable ${root.findViewById<View>(R.id.shutter_button)!!.isClickable}, " +
            "preview ${visibility(view.previewView)}, permission panel ${visibility(root.findViewById(R.id.permission_panel)!!)}"
        view.showCaption("Passport", "Page with your photo", CameraPattern.Passport)
        show("scan view, caption just shown", state())
        // The paused main Looper's clock moves ahead 1600 ms, so main-thread work that showCaption
        // posted with a delay up to that time runs before the next snapshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        show("scan view, 1.5 s later", state())
        view.showConfirm()
        // After showConfirm, only 400 ms of main-thread work is let through before the snapshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        show("scan view, confirm", state())
        view.setPreviewMode(true)
        show("scan view, preview mode (no camera permission)", state())
        val fired = mutableListOf<String>()
        // With Dispatchers.Unconfined, each launched collector starts at once on the calling
        // thread, so all of them are collecting before the first tap below.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        mapOf("back" to view.backClicks, "gallery" to view.galleryClicks, "close" to view.closeClicks,
            "flash" to view.flashClicks, "shutter" to view.shutterClicks, "switch" to view.switchClicks,
            "confirm" to view.confirmClicks, "hint" to view.hintClicks)
            .forEach { (name, clicks) -> scope.launch { clicks.collect { fired += name } } }
        for (id in listOf(R.id.cancel_button, R.id.flash_button, R.id.shutter_button, R.id.permission_switch_button)) {
            // fired is emptied before each tap so each printed list holds only what that tap
            // caused.
            fired.clear()
            root.findViewById<View>(id)!!.performClick()
            // getResourceEntryName turns the numeric id back into its resource name for the label.
            show("tap on ${activity.resources.getResourceEntryName(id)}: streams", fired.toList())
        }
        // Cancelling the test scope stops all collectors before cancelScope is called on the view.
        scope.cancel()
        view.cancelScope()
    }

    private fun upload() {
        // The backend is built from an empty JSONObject. Its url goes into the config and its
        // recorded requests are printed after the upload.
        val backend = DriveBackend(JSONObject())
        // The config, holding the backend URL and an Authorization header, is set on the plugin
        // before the uploader is created.
        DriveNativeFeaturesPlugin.setConfig(DriveConfig(backend.url, mapOf("Authorization" to "Bearer t")))
        val folder = File(System.getProperty("java.io.tmpdir"), "scan_documents")
        // Deleting and recreating the folder under the system temp directory clears files from
        // earlier runs. Then three documents are written, the third one empty.
        folder.deleteRecursively()
        folder.mkdirs()
        File(folder, "doc-1").writeText("passport page")
        File(folder, "doc-2").writeText("license front side")
        File(folder, "doc-3").writeText("")
        // runBlocking holds the test thread until the suspend upload returns, so its result is
        // printed here.
        show("upload of doc-1, doc-2, doc-3 (empty)", runBlocking { DriveDocUploader().uploadPendingDocuments() })
        // File.list returns null if the folder no longer exists, hence the safe call. Sorting
        // makes the printed order independent of the file system.
        show("  still pending", folder.list()?.sorted())
        show("  backend asked", backend.requests)
        // ShadowLog holds what was written to android.util.Log; the upload and HTTP lines are read
        // by tag.
        ShadowLog.getLogsForTag("DocumentUpload").forEach { println("  upload log: ${it.msg}") }
        ShadowLog.getLogsForTag("PaymentLogging").forEach { println("  http log: ${it.msg}") }
        backend.stop()
    }

    private fun alertButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Text, details and an icon are given; textColorId is not passed, and its value is read
        // from spec further down.
        val spec = AlertButton(text = "Pay by card", details = "Visa •• 4242", iconId = R.drawable.msg_ic_menu_placeholder)
        val view = AlertButtonView(activity)
        activity.setContentView(view)
        // The child views are looked up again on each call. The top text colour is printed as the
        // hex of currentTextColor.
        fun state(): String {
            val top = view.findViewById<TextView>(R.id.top_text)!!
            val bottom = view.findViewById<TextView>(R.id.bottom_text)!!
            return "label \"${top.text}\" ${visibility(top)} colour #${Integer.toHexString(top.currentTextColor)}, " +
                "details \"${bottom.text}\" ${visibility(bottom)}, icon ${visibility(view.findViewById(R.id.icon)!!)}, " +
                "spacers ${visibility(view.findViewById(R.id.top_space)!!)}, " +
                "loader ${visibility(view.findViewById(R.id.loader)!!)}, enabled ${view.isEnabled}"
        }
        // text!! throws if the spec's text is null; here it is set.
        view.setContent(spec.text!!, spec.details, spec.iconId)
        view.setHintColor(spec.textColorId)
        show("alert button, text + details + icon", state())
        // Null details and a null icon show which parts the view hides when only a label is given.
        view.setContent("Cancel", null, null)
        show("alert button, text alone", state())
        // Loading is switched on and then off, with a snapshot after each, to show what loading
        // hides and what comes back.
        view.setLoading(true)
        show("alert button, loading", state())
        view.setLoading(false)
        show("alert button, loaded", state())
    }

    private fun window() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = activity.window
        val decorator = WindowDecorator(window)
        // The snapshot reads the navigation bar colour and the appearance flags of the insets
        // controller; the !! throws if the window has no controller.
        fun state() = "navigation bar #${Integer.toHexString(window.navigationBarColor)}, appearance " +
            "${window.insetsController!!.systemBarsAppearance}"
        show("window at start", state())
        // Each WindowStyle names only the fields this step changes and leaves the rest at the
        // constructor's defaults. The last call passes none at all.
        decorator.applyStyle(WindowStyle(navigationBarIconsLight = true))
        show("style: light navigation icons", state())
        decorator.applyStyle(WindowStyle(navigationBarIconsLight = false, statusBarIconsLight = true))
        show("style: dark navigation icons, light status icons", state())
        decorator.applyStyle(WindowStyle(navigationBarColorKind = DecorationColor.Transparent))
        show("style: transparent navigation bar", state())
        decorator.applyStyle(WindowStyle())
        show("empty style", state())
    }

    private fun maps() {
        val registry = MapObjectRegistry()
        // route-1 gets a position at one point with 90.0 as the second argument. route-2 gets
        // none.
        val moving = DrivingRoute("route-1").apply { routePosition = RoutePosition(Point(55.75, 37.62), 90.0) }
        registry.add(ReferenceType.DRIVING_ROUTE, moving)
        registry.add(ReferenceType.DRIVING_ROUTE, DrivingRoute("route-2"))
        // route-3 is a DrivingRoute but is registered under GEO_OBJECT. route-9 is never
        // registered, so the four lookups cover a position, no position, the wrong reference type
        // and an unknown id.
        registry.add(ReferenceType.GEO_OBJECT, DrivingRoute("route-3"))
        val positions = DrivingRoutePositionProvider(registry)
        show("route positions of route-1, route-2 (none yet), route-3 (not a route ref), route-9",
            listOf("route-1", "route-2", "route-3", "route-9").map { positions.getRoutePosition(it) })

        // The container holds four different metadata types, and every Metadata value is asked to
        // extract from this same object.
        val geoObject = GeoObject("Cafe", "Tverskaya 1", metadataContainer = MetadataContainer(listOf(
            UriObjectMetadata(listOf(Uri("ymapsbm1://org?oid=1"))),
            GeoObjectSelectionMetadata("obj-1", "poi", "layer-1", "g"),
            BillboardObjectMetadata("place-7", "Fuel -10%"),
            RoadEventMetadata("ev-3", "Road works"),
        )))
        Metadata.values().forEach { show("metadata $it", it.extractMetadata(geoObject)) }

        val engine = FlutterEngine(app, null, false)
        // The engine's binary messenger goes into one plugin binding, which both the style
        // provider and the texture controller use.
        val binding = FlutterPlugin.FlutterPluginBinding(app, engine, engine.dartExecutor.binaryMessenger)
        val styles = RequestPointStyleProvider(binding)
        // style fills a fresh PlacemarkStyle for one request point out of 3. Every other argument
        // is fixed except the tapped flag, and the result is printed as icon path and scale.
        fun style(index: Int, tapped: Boolean) = PlacemarkStyle().also {
            styles.provideStyle(index, 3, RequestPointType.WAYPOINT, 14f, tapped, false, NavigationLayerMode.GUIDANCE, it)
        }.let { "${it.iconPath} x${it.scale}" }
        // This runs before any style data is set, to show what a point gets with none.
        show("request point 0 with no style data", style(0, false))
        styles.setStyleData(RequestPointStyleData("pins/start.png", null, "pins/finish.png", 1f, 1.5f))
        // Points 0, 1 and 2 are styled untapped, then point 2 tapped, so the last two differ only
        // in that flag.
        show("request points 0, 1 (no icon), 2, 2 tapped", listOf(style(0, false), style(1, false), style(2, false), style(2, true)))

        val helper = ActivityPluginHelper()
        val texture = MapTextureController(binding, helper)
        // Initializing returns an id; the map window's size is read back to compare with the 540
        // by 960 asked for.
        val id = texture.initialize(540, 960)
        show("map texture id", "$id, window ${texture.getMapWindow().width()}x${texture.getMapWindow().height()}")
        // The second initialize is wrapped in tryShow so that an exception is printed instead of
        // ending the run.
        tryShow("map texture initialized again") { texture.initialize(540, 960) }
        texture.resizeSurface(1080, 1920)
        show("map texture resized", "${texture.getMapWindow().width()}x${texture.getMapWindow().height()}")
        // The surface is resized to 1080 by 1920 and read back, then the controller is released.
        texture.release()
    }
}
