/*
 * Tests how ProtectorSdkPictureSaverInteractor saves pictures for the protector SDK. After
 * initialize runs on a fresh engine, MessagingSdk.saver asks Dart for metadata with sendRequest on
 * the flutter_protector_sdk channel. It then writes the JPEG with the returned position and time
 * in EXIF, and reports through PictureSaver.Callback into one outcome list per test. Files go to a
 * temporary folder, and the last test calls PhotoSaver directly with a size and quality.
 */
package ru.yandex.taximeter.yandex_driver.services.protector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import com.example.flutter_protector_sdk.photo.PhotoSaver
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngine
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.taximeter.yandex_driver.Application
import unnamed.MessagingSdk
import unnamed.PhotoSaveArgs
import unnamed.PictureSaver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtectorSdkPictureSaverInteractorTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val engine = FlutterEngine(app)
    private val dart = DartSide(engine)
    private val dir = Files.createTempDirectory("photos").toFile()
    private val outcomes = mutableListOf<String>()
    private val callback = object : PictureSaver.Callback {
        override fun onSuccess() { outcomes += "saved" }
        override fun onError(e: Throwable) { outcomes += "error ${e.javaClass.simpleName}" }
    }

    /**
     * Runs before each test, so MessagingSdk.saver is set and bound to this test's engine before
     * any save.
     */
    @Before
    fun initialize() = ProtectorSdkPictureSaverInteractor().initialize(app, engine)

    @Test
    fun savesThePictureWithTheGpsAndTimeThatDartGives() {
        val asked = mutableListOf<String>()
        // Answers as Dart would: it records each method name and replies with the photo metadata
        // that the EXIF checks below compare against.
        dart.handle(CHANNEL) { call ->
            asked += call.method
            mapOf("name" to "front", "id" to "p-1", "lat" to 55.7512, "lon" to -37.6184,
                "timestamp" to 1_700_000_000_000L, "comment" to "ok")
        }
        val jpeg = jpeg()
        val file = File(dir, "front.jpg")

        MessagingSdk.saver!!.save(jpeg, file, callback)
        // The channel reply is processed here, so the callback outcome and the file are checked
        // only after this call.
        DartSide.idle()

        assertEquals(listOf("sendRequest"), asked)
        assertEquals(listOf("saved"), outcomes)
        val exif = ExifInterface(file.path)
        val latLong = FloatArray(2)
        assertTrue(exif.getLatLong(latLong))
        assertEquals(55.7512f, latLong[0], 1e-4f)
        // EXIF keeps the sign of a coordinate in a separate reference tag, so a negative longitude
        // checks that the reference is written.
        assertEquals(-37.6184f, latLong[1], 1e-4f)
        assertEquals(1_700_000_000_000L, exif.gpsDateTime)
        assertEquals(1_700_000_000_000L, exif.dateTime)
        // The width of 8 is what jpeg() draws, so a save with no size keeps the picture's size.
        assertEquals(8, BitmapFactory.decodeFile(file.path).width)
    }

    @Test
    fun loneLatitudeWritesNoPositionAndAFailedWriteGoesToOnError() {
        // The reply holds only a latitude, so neither a position nor a date and time may be
        // written.
        dart.handle(CHANNEL) { mapOf("lat" to 55.75) }
        val jpeg = jpeg()
        val file = File(dir, "lone.jpg")

        MessagingSdk.saver!!.save(jpeg, file, callback)
        // The parent folder doesn't exist, so this write fails with FileNotFoundException, goes to
        // onError and leaves no folder behind.
        MessagingSdk.saver!!.save(jpeg, File(dir, "missing/photo.jpg"), callback)
        DartSide.idle()

        // Outcomes keep the order of the calls: the good file first, then the failed write.
        assertEquals(listOf("saved", "error FileNotFoundException"), outcomes)
        val exif = ExifInterface(file.path)
        assertFalse(exif.getLatLong(FloatArray(2)))
        assertNull(exif.getAttribute(ExifInterface.TAG_DATETIME))
        assertFalse(File(dir, "missing").exists())
    }

    @Test
    fun aSizeOrQualityReencodesThePictureBeforeTheExifIsWritten() {
        val file = File(dir, "small.jpg")
        // A width of 4 and height of 3 against the 8 by 6 source make PhotoSaver re-encode, and
        // then write the given dateTime into TAG_DATETIME.
        PhotoSaver().savePhoto(app, PhotoSaveArgs(jpeg(), file, width = 4, height = 3, quality = 85,
            dateTime = "2024:05:01 10:20:30"), { outcomes += "saved ${it.name}" }, { outcomes += "error" })

        assertEquals(listOf("saved small.jpg"), outcomes)
        // A height of 3, half of the source's 6, shows that the requested size was applied.
        assertEquals(3, BitmapFactory.decodeFile(file.path).height)
        assertEquals("2024:05:01 10:20:30", ExifInterface(file.path).getAttribute(ExifInterface.TAG_DATETIME))
    }

    /**
     * Compresses an 8 by 6 red bitmap to JPEG at quality 90; its size is what the width and height
     * checks compare against.
     */
    private fun jpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    private companion object {
        const val CHANNEL = "flutter_protector_sdk"
    }
}
