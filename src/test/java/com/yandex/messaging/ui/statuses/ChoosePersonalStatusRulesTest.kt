/*
 * Robolectric tests attach the status picker brick to a real adapter and count the rows it ends up
 * with, then check how UserStatusViewData.create reads a status back. Each rows call builds its
 * own feature toggle, status repository and adapter on one shared database and cache observer. It
 * feeds the given statuses through a one-shot flow, attaches the brick, and drains the main looper
 * before reading the count. The holders and listener do no work of their own, so the count
 * reflects only the rows the brick puts in the adapter.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.squareup.moshi.Moshi
import com.yandex.messaging.domain.statuses.CustomStatusLogger
import com.yandex.messaging.domain.statuses.CustomStatusesController
import com.yandex.messaging.domain.statuses.CustomStatusesRepository
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.GetPersonalStatusesUseCase
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.domain.statuses.UserStatusRepository
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapter
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapterComponent
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Credentials
import unnamed.DebugCursorController
import unnamed.FeatureProvider
import unnamed.Logger
import unnamed.MessengerConnection
import unnamed.StatusFeature
import unnamed.StatusText
import unnamed.TopBarBrick
import unnamed.UserStatusReporter

/** The status picker: the add button shows while custom statuses are on and fewer than five exist; the current status is read back as custom or preset. */
@RunWith(RobolectricTestRunner::class)
class ChoosePersonalStatusRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Shared by every rows call; each call builds its own repository on top of it.
     */
    private val db = ProfileModule().provideAppDatabase(
        activity, File(activity.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    private val observer = CacheObserver()

    /**
     * Makes n custom statuses with distinct texts s0, s1 and so on, all Busy with an infinite
     * duration, timestamp 0 and emoji E.
     */
    private fun custom(n: Int) = List(n) { UserStatusViewData.CustomStatusViewData(StatusAvailability.Busy, Duration.INFINITE, 0, "E", "s$it", false) }

    /** The adapter's rows once the brick is attached: the statuses, plus one when the add button shows. */
    private fun rows(customOn: Boolean, statuses: List<UserStatusViewData>): Int {
        // The same toggle goes to the controller, the repository and the brick, so one flag
        // switches custom statuses on or off for all three.
        val toggle = FeatureProvider { StatusFeature(customOn) }
        val current = GetCurrentPersonalStatusUseCase(UserStatusRepository(
            MessengerConnection(), Logger, observer, MessengerCacheStorage(db, observer, activity), db, Credentials("me"), UserStatusReporter(),
            CustomStatusesController(CustomStatusesRepository(), toggle, CustomStatusLogger()), toggle
        ), "me")
        // Holders are built on bare views, so the adapter can create rows without inflating
        // layouts; the container passed in is ignored.
        val holders = object : PersonalStatusAdapterComponent.Builder {
            override fun container(container: ViewGroup?) = this
            override fun build() = object : PersonalStatusAdapterComponent {
                override fun predefinedStatusHolder() = unnamed.PredefinedStatusHolder(android.widget.TextView(activity))
                override fun customStatusHolder() = unnamed.CustomStatusHolder(android.widget.TextView(activity))
                override fun addButtonHolder() = unnamed.AddButtonHolder(android.view.View(activity))
            }
        }
        // Every callback is a no-op, because only the row count is checked.
        val listener = object : ChoosePersonalStatusListener {
            override fun onAddStatus(bundleData: UserStatusViewData.CustomStatusViewData?) {}
            override fun onStatusSelected(userStatus: UserStatusViewData) {}
            override fun goBack() {}
            override fun changeStatus(request: unnamed.StatusChangeRequest, onFail: () -> Unit) {}
            override fun selectStatus(status: UserStatusViewData.CustomStatusViewData) {}
        }
        // The test keeps this adapter and hands it to the brick, so the count read afterwards is
        // what the brick submitted.
        val adapter = PersonalStatusAdapter(activity, holders)
        // flowOf emits the given list once and then completes.
        ChoosePersonalStatusBrick(activity, GetPersonalStatusesUseCase(flowOf(statuses)), current, listener, adapter,
            UserStatusReporter(), TopBarBrick(activity), toggle).onBrickAttach()
        // Runs the main looper's queued tasks, so work the brick posted during attach is done
        // before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        return adapter.itemCount
    }

    @Test
    fun theAddButtonFollowsTheToggleAndTheFiveCustomStatusLimitAndTheCurrentStatusIsReadBack() {
        // Four custom statuses with custom statuses on: 4 rows plus the add button gives 5.
        assertEquals(5, rows(customOn = true, custom(4)))
        // Five custom statuses reach the limit, so the button is gone and the count stays at 5.
        assertEquals(5, rows(customOn = true, custom(5)))
        // With the toggle off there is no button even below the limit, leaving just the 4 rows.
        assertEquals(4, rows(customOn = false, custom(4)))

        val lunch = UserStatus(StatusText("E", "lunch"), StatusAvailability.Away, false)
        // The !! asserts that a status with text carries a status id; the remaining fields are
        // passed straight through.
        val viewData = UserStatusViewData.create(lunch.status, lunch.statusId!!, lunch.timestampMs, lunch.emoji, lunch.commonStatusFound)
        // A status with text comes back as custom view data. It keeps its availability, emoji and
        // text, with an infinite duration and timestamp 0.
        assertEquals(UserStatusViewData.CustomStatusViewData(StatusAvailability.Away, Duration.INFINITE, 0, "E", "lunch", false), viewData)
        val busy = UserStatus(null, StatusAvailability.Busy, false)
        // A status with no text and Busy availability is read as the Busy preset, even when given
        // an empty id.
        assertTrue(UserStatusViewData.create(busy.status, unnamed.StringId.empty(), 0, busy.emoji, busy.commonStatusFound) is UserStatusViewData.Busy)
    }
}
