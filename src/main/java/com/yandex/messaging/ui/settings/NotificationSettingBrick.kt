/*
 * Shows three notification switches (all notifications, sound, vibration) whose state lives in
 * SharedPreferences. Each switch change writes its key, and then either tells the notifications
 * state dispatcher or posts a settings refresh to the logic handler. When the statuses feature is
 * on, attaching the brick starts collecting the user's current personal status. A disabled status
 * shows the off banner and forces all switches off and unclickable. Any other status restores the
 * switches from the stored preferences.
 */
package com.yandex.messaging.ui.settings

import android.app.Activity
import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.yandex.bricks.Brick
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.FeatureProvider
import unnamed.NotificationsStateDispatcher
import unnamed.StatusesFeatureToggle
import unnamed.Subscription

internal class NotificationSettingBrick(
    private val activity: Activity,
    private val getCurrentPersonalStatusUseCase: GetCurrentPersonalStatusUseCase,
    private val messengerNotifications: FeatureProvider<MessengerNotifications>,
    private val statusesFeatureToggle: FeatureProvider<StatusesFeatureToggle>,
    private val logicHandler: Handler,
    private val viewPreferences: SharedPreferences,
    private val cloudMessagesActions: NotificationsStateDispatcher,
) : Brick() {

    /**
     * Inflated once at construction, so the switch lookups below and the init block can run before
     * the brick is attached.
     */
    private val container = inflate(activity, ChatSearchLayout.msg_b_profile_notification)
    private val offBanner: AppCompatTextView = container.findViewById(ChatSearchIds.notification_off_banner)!!
    private var brickJob: Subscription = Subscription.EMPTY
    private val notificationsSwitch = container.findViewById<SwitchCompat>(ChatSearchIds.notifications_switch)!!
    private val soundSwitch = container.findViewById<SwitchCompat>(ChatSearchIds.notifications_sound_switch)!!
    private val vibrateSwitch = container.findViewById<SwitchCompat>(ChatSearchIds.notifications_vibrate_switch)!!

    init {
        // Binding at construction gives the switches their stored values before any status
        // arrives; with the statuses feature off, this is the only binding they ever get.
        bindSwitches()
    }

    override fun getView(): View = container

    override fun onBrickAttach() {
        super.onBrickAttach()
        // Without the feature no status is collected, so the banner keeps its layout state and the
        // switches stay as the init block bound them.
        if (statusesFeatureToggle.get().isEnabled()) {
            getCurrentPersonalStatusUseCase(Unit)
                .onEach { updateBanner(it) }
                .launchIn(brickScope)
        }
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        brickJob.close()
        brickJob = Subscription.EMPTY
    }

    private fun updateBanner(status: UserStatus?) {
        // A null status counts as not disabled, so the banner is hidden and the stored values are
        // rebound.
        val disabled = status?.isDisabled == true
        offBanner.visibility = if (disabled) View.VISIBLE else View.GONE
        if (disabled) {
            disableSwitches()
        } else {
            bindSwitches()
        }
    }

    private fun disableSwitches() {
        // Listeners are removed before unchecking, so forcing the switches off does not write
        // false into the preferences; the stored values survive and bindSwitches restores them
        // later.
        notificationsSwitch.setOnCheckedChangeListener(null)
        soundSwitch.setOnCheckedChangeListener(null)
        vibrateSwitch.setOnCheckedChangeListener(null)

        notificationsSwitch.isChecked = false
        notificationsSwitch.isEnabled = false

        soundSwitch.isChecked = false
        soundSwitch.isEnabled = false

        vibrateSwitch.isChecked = false
        vibrateSwitch.isEnabled = false
    }

    private fun bindSwitches() {
        notificationsSwitch.isEnabled = true
        soundSwitch.isEnabled = true
        vibrateSwitch.isEnabled = true

        // The key stores the opposite of the switch, so its default of false makes the switch
        // checked when nothing has been saved yet.
        notificationsSwitch.isChecked = !viewPreferences.getBoolean(
            "disable_all_notifications",
            false
        )
        // Sound and vibration default to true, so with empty preferences all three switches start
        // checked.
        soundSwitch.isChecked = viewPreferences.getBoolean(
            "enable_all_notifications_sound",
            true
        )
        vibrateSwitch.isChecked = viewPreferences.getBoolean(
            "enable_all_notifications_vibrate",
            true
        )

        // On the first call no listener is attached yet, so setting isChecked above does not write
        // anything back.
        notificationsSwitch.setOnCheckedChangeListener { _, isChecked -> applyAllNotifications(isChecked) }
        soundSwitch.setOnCheckedChangeListener { _, isChecked -> onSoundToggled(isChecked) }
        vibrateSwitch.setOnCheckedChangeListener { _, isChecked -> onVibrateToggled(isChecked) }
    }

    private fun applyAllNotifications(enabled: Boolean) {
        // The switch value is stored inverted, e.g. unchecking stores disable_all_notifications =
        // true; apply() updates the in-memory preferences at once and writes to disk in the
        // background.
        viewPreferences.edit()
            .putBoolean(
                "disable_all_notifications",
                enabled.not()
            )
            .apply()
        cloudMessagesActions.postEnabled()
    }

    private fun onSoundToggled(enabled: Boolean) {
        // The listener runs on the UI thread, and the settings refresh is handed to logicHandler's
        // thread instead of running here.
        logicHandler.post {
            // Update notifications settings
            messengerNotifications.get().onSettingsChanged()
        }
        viewPreferences.edit()
            .putBoolean(
                "enable_all_notifications_sound",
                enabled
            )
            .apply()
    }

    private fun onVibrateToggled(enabled: Boolean) {
        // Same handling as the sound switch, but for the vibration key.
        logicHandler.post {
            // Update notifications settings
            messengerNotifications.get().onSettingsChanged()
        }
        viewPreferences.edit()
            .putBoolean(
                "enable_all_notifications_vibrate",
                enabled
            )
            .apply()
    }

}
