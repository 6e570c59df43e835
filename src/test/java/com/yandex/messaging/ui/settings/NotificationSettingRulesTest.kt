/*
 * Builds NotificationSettingBrick over a Robolectric database, a UserStatusRepository for "me",
 * and SharedPreferences "view". It then drives the brick's switches and the user's status. The
 * sound switch is toggled before the brick is attached, and then the brick is put into the
 * activity. Saving a status with notification mode 1 turns the switches off and disables them
 * without changing the stored preference. A later status with mode 0 brings them back, and turning
 * all notifications off is both stored and posted as an action.
 */
package com.yandex.messaging.ui.settings

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import com.squareup.moshi.Moshi
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.core.net.entities.proto.message.UserStatusMessage
import com.yandex.messaging.domain.ProcessCloudMessageUseCase
import com.yandex.messaging.domain.statuses.CustomStatusLogger
import com.yandex.messaging.domain.statuses.CustomStatusesController
import com.yandex.messaging.domain.statuses.CustomStatusesRepository
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.domain.statuses.UserStatusRepository
import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChatSearchIds
import unnamed.Credentials
import unnamed.DebugCursorController
import unnamed.DispatcherProvider
import unnamed.FeatureProvider
import unnamed.Logger
import unnamed.MessengerConnection
import unnamed.NotificationsEnabledAction
import unnamed.NotificationsStateDispatcher
import unnamed.ProfileRemovalCoroutineScope
import unnamed.StateAction
import unnamed.StatusFeature
import unnamed.StatusesFeatureToggle
import unnamed.UserStatusReporter

/** Notification switches: a muting status turns them off without touching what is stored; toggles store and post. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val db = ProfileModule().provideAppDatabase(
        activity, File(activity.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    private val observer = CacheObserver()
    /**
     * Custom statuses are off for both the controller and the repository.
     */
    private val customOff = FeatureProvider { StatusFeature(false) }
    private val repository = UserStatusRepository(
        MessengerConnection(), Logger, observer, MessengerCacheStorage(db, observer, activity), db, Credentials("me"), UserStatusReporter(),
        CustomStatusesController(CustomStatusesRepository(), customOff, CustomStatusLogger()), customOff
    )
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = activity.getSharedPreferences("view", 0)
    private val actions = StateAction()
    private val notifications = MessengerNotifications()
    /**
     * The brick and the state dispatcher share this main-looper handler, so idle() runs what
     * either one posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val brick = NotificationSettingBrick(
        activity, GetCurrentPersonalStatusUseCase(repository, "me"), { notifications }, { StatusesFeatureToggle(true) },
        handler, prefs,
        NotificationsStateDispatcher(handler, { actions }, prefs, ProcessCloudMessageUseCase(), ProfileRemovalCoroutineScope(DispatcherProvider(), ProfileRemovedDispatcher()))
    )
    /**
     * The view and both switches are looked up once, before the brick is attached.
     */
    private val view = brick.getView()
    private fun switch(id: Int) = view.findViewById<CompoundButton>(id)!!
    private val all = switch(ChatSearchIds.notifications_switch)
    private val sound = switch(ChatSearchIds.notifications_sound_switch)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Saves a Busy status for "me" with the given notification mode. The timestamp 101 used later
     * is newer than 100, so the second status replaces the first.
     */
    private fun status(notificationMode: Int, timestamp: Long) =
        repository.saveRemoteStatus("me", UserStatusMessage(StatusAvailability.Busy.protoValue, notificationMode, 60, null), timestamp)

    @Test
    fun aMutingStatusTurnsTheSwitchesOffUntilItEndsAndTogglesAreStoredAndPosted() {
        // Before attachment, toggling sound writes its preference false and refreshes notification
        // settings once.
        sound.isChecked = false
        idle()
        assertEquals(false, prefs.getBoolean("enable_all_notifications_sound", true))
        assertEquals(1, notifications.settingsRefreshes)

        // Putting the brick into the activity's content attaches it, so it reacts to later status
        // changes.
        activity.setContentView(BrickSlotView(activity).also { it.insertBrick(brick) })
        status(notificationMode = 1, timestamp = 100)
        idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(ChatSearchIds.notification_off_banner)!!.visibility)
        // With mode 1 both switches are unchecked and disabled, and the off banner is visible.
        assertEquals(listOf(false, false, false, false), listOf(all.isChecked, all.isEnabled, sound.isChecked, sound.isEnabled))
        // The stored disable flag stays false, so the status only changes what the switches show.
        assertEquals(true, prefs.getBoolean("disable_all_notifications", false).not())

        status(notificationMode = 0, timestamp = 101)
        idle()
        // Mode 0 re-enables and re-checks all. Sound stays unchecked because its stored value is
        // false.
        assertEquals(listOf(true, true, false), listOf(all.isChecked, all.isEnabled, sound.isChecked))
        // Turning all off stores true and posts exactly one action with enabled false.
        all.isChecked = false
        idle()
        assertEquals(true, prefs.getBoolean("disable_all_notifications", false))
        assertEquals(false, (actions.performed.single() as NotificationsEnabledAction).enabled)
    }
}
