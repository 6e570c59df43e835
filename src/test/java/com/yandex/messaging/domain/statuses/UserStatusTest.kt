/*
 * Tests the status flow over a real Room-backed profile database. UserStatusController posts
 * through a MessengerConnection double and stores through UserStatusRepository, while
 * CustomStatusesController keeps the custom status presets. Every controller built here shares the
 * one repository and the one presets instance, so a status update both stores the status and
 * reorders the presets. Posting and its answer are delivered on the main looper, so the tests idle
 * it before checking what was sent or stored.
 */
package com.yandex.messaging.domain.statuses

import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.core.net.entities.proto.message.UserStatusMessage
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Credentials
import unnamed.DebugCursorController
import unnamed.DispatcherProvider
import unnamed.FeatureProvider
import unnamed.Logger
import unnamed.MessengerConnection
import unnamed.PersonalStatusData
import unnamed.StatusFeature
import unnamed.StatusText
import unnamed.StatusesFeature
import unnamed.UserStatusReporter

@RunWith(RobolectricTestRunner::class)
class UserStatusTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The database lives in a "profile" directory under filesDir, and the cast to StorageComponent
     * gives the tests statusStorage() for reading rows back.
     */
    private val db = ProfileModule().provideAppDatabase(
        context, File(context.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    private val observer = CacheObserver()
    private val connection = MessengerConnection()
    /**
     * customOn keeps custom statuses enabled for the repository and the presets;
     * controller(custom) can disable them for a controller alone.
     */
    private val customOn = FeatureProvider { StatusFeature(true) }
    private val presets = CustomStatusesController(CustomStatusesRepository(), customOn, CustomStatusLogger())
    private val repository = UserStatusRepository(
        connection, Logger, observer, MessengerCacheStorage(db, observer, context), db, Credentials("me"), UserStatusReporter(), presets, customOn
    )
    /**
     * A new controller on each call, but all of them share the repository, so a status set through
     * one is read back through another.
     */
    private fun controller(custom: Boolean) = UserStatusController(
        UserStatusSubscriptionManager(), repository, DispatcherProvider(), Logger, { StatusesFeature(true) }, { StatusFeature(custom) }
    )
    private val lunch = StatusText("E", "lunch")

    /**
     * Runs every task queued on the main looper, including the post and the delivery of its answer
     * callback.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Takes the first emission of the presets flow and keeps only the texts, newest first.
     */
    private fun texts() = runBlocking { presets.getPresets().first() }.map { it.statusText.text }
    private fun preset(text: String) = CustomStatusPreset(StatusText("E", text))
    /**
     * Only the availability varies between calls; the other constructor arguments are the same
     * fixed values every time.
     */
    private fun message(availability: StatusAvailability) = UserStatusMessage(availability.protoValue, 0, 60, null)

    @Test
    fun aStatusChangeIsPostedKeptInTheStoreAndItsPresetComesFirst() {
        listOf("home", "lunch", "driving").forEach { presets.addPreset(preset(it)) }
        // The callback receives a failure flag; starting from null, a final false proves it was
        // called and reported success.
        var failed: Boolean? = null
        controller(custom = true).updateStatus(PersonalStatusData(StatusAvailability.Busy, 3600, lunch)) { failed = it }
        idle()

        assertEquals(false, failed)
        assertEquals("lunch", connection.posted.single().userStatus!!.customStatus!!.text)
        val kept = controller(custom = true).getCurrentStatus()!!
        assertEquals(StatusAvailability.Busy to lunch, kept.availability to kept.customStatus)
        // The duration is persisted in the row keyed by the guid "me".
        assertEquals(3600L, db.statusStorage().findByGuid("me")!!.duration)
        // Worked order: adding home, lunch and driving gives driving, lunch, home; using lunch as
        // a status moves it to the front, giving lunch, driving, home.
        assertEquals(listOf("lunch", "driving", "home"), texts())
    }

    @Test
    fun onlyANewerTimestampReplacesTheStoredStatusAndThePostedOneShowsWhileInFlight() {
        repository.saveRemoteStatus("me", message(StatusAvailability.Busy), 100)
        // A remote status with the same timestamp 100 does not replace the stored Busy, and
        // neither does the older 99 on the next call.
        repository.saveRemoteStatus("me", message(StatusAvailability.Away), 100)
        repository.saveRemoteStatus("me", message(StatusAvailability.Away), 99)
        assertEquals(StatusAvailability.Busy, repository.personalStatus!!.availability)
        // Only the strictly newer timestamp 101 replaces it.
        repository.saveRemoteStatus("me", message(StatusAvailability.Away), 101)
        assertEquals(101L to StatusAvailability.Away, repository.personalStatus!!.let { it.timestamp to it.availability })

        // Without custom statuses a status with text is not posted; one without is shown before the answer.
        controller(custom = false).updateStatus(PersonalStatusData(StatusAvailability.Dnd, 0, lunch)) {}
        controller(custom = false).updateStatus(PersonalStatusData(StatusAvailability.Dnd, 0)) {}
        // Right after the update and before idling, the in-memory status is already muted, while
        // the database row still holds the remote timestamp 101.
        assertTrue(repository.personalStatus!!.isMuted)
        assertEquals(101L, db.statusStorage().findByGuid("me")!!.timestamp)
        idle()
        val stored = db.statusStorage().findByGuid("me")!!
        // One post in total, so the status with text was dropped, not queued.
        assertEquals(1, connection.posted.size)
        // After the answer, the stored row carries Dnd with a timestamp above 101, which the
        // mirror check below builds on.
        assertTrue(stored.timestamp > 101 && stored.availability == StatusAvailability.Dnd.protoValue)

        // A mirrored status older than the posted one is ignored.
        controller(custom = true).handleMirrorStatus("me", message(StatusAvailability.Away), stored.timestamp - 1)
        assertEquals(StatusAvailability.Dnd, repository.personalStatus!!.availability)
    }

    @Test
    fun presetsKeepFiveMostRecentFirstWithoutRepeats() {
        listOf("a", "b", "c", "d", "e", "f").forEach { presets.addPreset(preset(it)) }
        // Six were added but five are kept, so the oldest one, "a", is dropped.
        assertEquals(listOf("f", "e", "d", "c", "b"), texts())
        presets.addPreset(preset("c"))
        // Adding "c" again moves it to the front instead of repeating it.
        assertEquals(listOf("c", "f", "e", "d", "b"), texts())
        // An edit keeps its place; one that becomes another preset's text replaces that preset.
        presets.editPreset(preset("e"), preset("x"))
        presets.editPreset(preset("x"), preset("d"))
        // Worked trace: after the first edit the list is c, f, x, d, b; turning x into d drops the
        // old d and keeps the edited one in x's place, giving c, f, d, b.
        assertEquals(listOf("c", "f", "d", "b"), texts())
        // Picking up "b" moves it to the front (b, c, f, d); removing the unknown "zz" changes
        // nothing; removing "f" gives b, c, d.
        presets.pickUpPreset(StatusText("E", "b"))
        presets.removePreset(StatusText("E", "zz"))
        presets.removePreset(StatusText("E", "f"))
        assertEquals(listOf("b", "c", "d"), texts())
    }
}
