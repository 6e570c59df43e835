/*
 * Robolectric tests that pin down rules of several drive app pieces. They cover how scan document
 * keys expand into scan modes and metadata, the parcel round trip of that metadata, and what the
 * pending document uploader keeps. They also cover navigation bar tinting, alert button states,
 * scan view click streams and route position lookup. Each test builds its objects directly on the
 * Robolectric application. The uploader test also sets the plugin's global config and recreates a
 * folder in the temp directory.
 */
package com.yandex.mobile.drive

import android.app.Activity
import android.os.Parcel
import android.view.View
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.navigation.RoutePosition
import com.yandex.mobile.drive.drive_native_features.DriveConfig
import com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin
import com.yandex.mobile.drive.scan.DriveDocUploader
import com.yandex.mobile.drive.scan.ScanReason
import com.yandex.mobile.drive.scan.ScanUiStrings
import com.yandex.mobile.drive.scan.modesFor
import com.yandex.mobile.drive.scan.toScanMeta
import com.yandex.mobile.drive.scan.ui.ScanMeta
import com.yandex.mobile.drive.scan.ui.ScanView
import com.yandex.mobile.drive.uikit.window.DecorationColor
import com.yandex.mobile.drive.uikit.window.WindowDecorator
import com.yandex.mobile.drive.view.AlertButtonView
import com.yango.driver.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brarinor.flutter_yandex_mapkit.ReferenceType
import ru.brarinor.flutter_yandex_mapkit.location.DrivingRoutePositionProvider
import servers.drive.DriveBackend
import unnamed.DrivingPosition
import unnamed.MapObjectRegistry
import unnamed.WindowStyle

@RunWith(RobolectricTestRunner::class)
class DrivePiecesRulesTest {
    /**
     * Robolectric's application context, used to build the ScanUiStrings in the scan tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun scanKeysExpandInOrderAndOnlyRegistrationSelfiesMayBeSkipped() {
        val strings = ScanUiStrings(app, null, null)
        // A lower-case key expands to an ordered list of modes: "passport" gives pb, then pr.
        assertEquals(listOf("pb", "pr"),
            "passport".modesFor(true).map { it.toScanMeta(strings, ScanReason.Verification).mode })
        // Key matching is case-sensitive: "Passport" expands to nothing at all.
        assertEquals(emptyList<Any>(), "Passport".modesFor(true))
        // single() also asserts that with the flag false the selfie key expands to exactly one
        // mode.
        val selfie = "license_selfie".modesFor(false).single()
        // switchAllowed depends only on the reason here: true for Registration, false for
        // Verification.
        assertEquals(listOf(true, false), listOf(ScanReason.Registration, ScanReason.Verification)
            .map { selfie.toScanMeta(strings, it).switchAllowed })
    }

    @Test
    fun scanMetaComesBackFromAParcelWithAndWithoutPattern() {
        val strings = ScanUiStrings(app, null, null)
        // Two single-mode keys are converted with the Registration reason, each written to a fresh
        // parcel and read back.
        for (meta in listOf("license_back", "passport_selfie").map { it.modesFor(true).single().toScanMeta(strings, ScanReason.Registration) }) {
            val parcel = Parcel.obtain()
            meta.writeToParcel(parcel, 0)
            // Rewinding is required: after writing, the read position sits at the end of the data,
            // so CREATOR would read nothing.
            parcel.setDataPosition(0)
            // assertEquals uses ScanMeta's equals, so every field must come back in the order it
            // was written.
            assertEquals(meta, ScanMeta.CREATOR.createFromParcel(parcel))
        }
    }

    @Test
    fun uploaderDropsTakenDocumentsAndKeepsRefusedOnes() {
        // A local backend built from an empty JSON object; its url goes into the plugin's global
        // config, which the uploader reads.
        val backend = DriveBackend(JSONObject())
        DriveNativeFeaturesPlugin.setConfig(DriveConfig(backend.url, emptyMap()))
        // The folder is wiped and recreated so files left over from earlier runs cannot change the
        // result.
        val folder = File(System.getProperty("java.io.tmpdir"), "scan_documents").apply { deleteRecursively(); mkdirs() }
        File(folder, "a").writeText("page")
        File(folder, "b").writeText("")
        // uploadPendingDocuments answers false for this run, in which one of the two files is not
        // taken.
        assertFalse(runBlocking { DriveDocUploader().uploadPendingDocuments() })
        // Only "b", the empty file, is left: "a" was taken and deleted, while "b" was refused and
        // kept.
        assertEquals(listOf("b"), folder.list()!!.toList())
        backend.stop()
    }

    @Test
    fun semiTransparentNavigationBarTintFollowsIconLightness() {
        // A real activity window is used because WindowDecorator writes Window.navigationBarColor.
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val decorator = WindowDecorator(window)
        decorator.applyStyle(WindowStyle(navigationBarIconsLight = false, navigationBarColorKind = DecorationColor.SemiTransparent))
        // Android colours are ARGB ints. With dark icons the semi-transparent kind gives a partly
        // transparent white, and with light icons (next call) a partly transparent black.
        assertEquals(0xB3FFFFFF.toInt(), window.navigationBarColor)
        decorator.applyStyle(WindowStyle(navigationBarIconsLight = true))
        assertEquals(0x4C000000, window.navigationBarColor)
        decorator.applyStyle(WindowStyle(navigationBarColorKind = DecorationColor.Transparent))
        // The Transparent kind gives 0, a fully transparent bar.
        assertEquals(0, window.navigationBarColor)
    }

    @Test
    fun alertButtonShowsSpacersForABareLabelAndHidesTheLabelWhileLoading() {
        val view = AlertButtonView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.setContent("Pay", "details", null)
        // When a subtitle is present, the top spacer is GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.top_space)!!.visibility)
        view.setContent("Pay", null, null)
        // With only a label, the top spacer is shown.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.top_space)!!.visibility)
        view.setLoading(true)
        // While loading, the label becomes INVISIBLE rather than GONE, so it keeps its space. The
        // loader shows, and the view is disabled (encoded as 0).
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, 0),
            listOf(view.findViewById<View>(R.id.top_text)!!.visibility, view.findViewById<View>(R.id.loader)!!.visibility,
                if (view.isEnabled) 1 else 0))
    }

    @Test
    fun scanViewTapsFireTheTappedControlsOwnStream() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is inflated without a parent and set as content, so the views are attached
        // before ScanView looks them up.
        val root = activity.layoutInflater.inflate(R.layout.scan_view, null)
        activity.setContentView(root)
        val view = ScanView(root, null)
        val fired = mutableListOf<String>()
        // Unconfined runs each collector in the calling thread, so a click's emission is recorded
        // before performClick returns.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        mapOf("close" to view.closeClicks, "flash" to view.flashClicks, "shutter" to view.shutterClicks, "hint" to view.hintClicks)
            .forEach { (name, clicks) -> scope.launch { clicks.collect { fired += name } } }
        // The list is cleared before each click, so exactly one stream, the clicked control's own,
        // must fire.
        for ((id, name) in listOf(R.id.flash_button to "flash", R.id.shutter_button to "shutter")) {
            fired.clear()
            root.findViewById<View>(id)!!.performClick()
            assertEquals(listOf(name), fired)
        }
        // Both the collectors' scope and the view's own scope are cancelled, so no collector
        // outlives the test.
        scope.cancel()
        view.cancelScope()
    }

    @Test
    fun routePositionNeedsARegisteredRouteWithAPosition() {
        val registry = MapObjectRegistry()
        // r1 carries a route position with a 45 degree heading; r2 is registered but has no
        // position.
        registry.add(ReferenceType.DRIVING_ROUTE, DrivingRoute("r1").apply { routePosition = RoutePosition(Point(1.0, 2.0), 45.0) })
        registry.add(ReferenceType.DRIVING_ROUTE, DrivingRoute("r2"))
        val provider = DrivingRoutePositionProvider(registry)
        // The point's coordinates and the heading come back together as one DrivingPosition.
        assertEquals(DrivingPosition(1.0, 2.0, 45.0), provider.getRoutePosition("r1"))
        // A route that is registered but has no position yields null.
        assertNull(provider.getRoutePosition("r2"))
    }
}
