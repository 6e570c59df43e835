/*
 * Models the UI form of a user's status: four preset availabilities plus a custom emoji-and-text
 * status, each with a duration, a timestamp, and colour and icon resources derived from its
 * availability. create picks the concrete class from raw fields, and fromUserStatus feeds it from
 * the domain model. toBundle and fromBundle save and restore an instance, and their keys must
 * match. Equality depends on kind, not timing: presets compare by availability only, and custom
 * statuses by emoji and text.
 */
package com.yandex.messaging.ui.statuses

import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.messaging.R
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.domain.statuses.StatusPreset
import com.yandex.messaging.domain.statuses.UserStatus
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.StatusText

abstract class UserStatusViewData(
    val availability: StatusAvailability,
    open val duration: Duration,
    open val timestamp: Long
) {

    /**
     * Only Dnd gets its own background colour; every other availability, custom statuses included,
     * uses the common one.
     */
    @get:ColorRes
    val backgroundRes: Int = when (availability) {
        StatusAvailability.Dnd -> R.color.msg_b_background_user_status_dnd
        else -> R.color.msg_b_background_user_status_common
    }

    /**
     * Both icon fields are resolved once at construction from availability; the bordered variant
     * is the _select drawable.
     */
    @get:DrawableRes
    val iconRes: Int = iconResFor(availability, false)

    @get:DrawableRes
    val iconWithBorderRes: Int = iconResFor(availability, true)

    /**
     * Presets resolve a string resource, while custom statuses return their own text unchanged.
     */
    abstract fun getTitle(resources: Resources): String

    /**
     * Duration is stored as whole milliseconds, so sub-millisecond precision is lost, and
     * Duration.INFINITE is written as Long.MAX_VALUE, which fromBundle turns back into an infinite
     * duration. The keys written here must match the ones read in fromBundle.
     */
    open fun toBundle(): Bundle = Bundle().apply {
        putParcelable("availability", availability)
        putLong("duration", duration.inWholeMilliseconds)
        putLong("timestamp", timestamp)
    }

    abstract class PresetStatusViewData(
        availability: StatusAvailability,
        duration: Duration,
        timestamp: Long,
        @StringRes protected open val title: Int,
        @StringRes open val description: Int
    ): UserStatusViewData(
        availability,
        duration,
        timestamp
    ) {
        override fun getTitle(resources: Resources): String {
            return resources.getString(title)
        }

        /**
         * Equality ignores duration, timestamp and title, so a Busy lasting one hour equals a Busy
         * with no end. hashCode follows the same rule so hashed collections agree with equals.
         */
        override fun equals(other: Any?): Boolean {
            return other is PresetStatusViewData && other.availability == availability
        }

        override fun hashCode(): Int {
            return availability.hashCode()
        }
    }

    class CustomStatusViewData(
        availability: StatusAvailability,
        override val duration: Duration,
        override val timestamp: Long,
        val emoji: String,
        val text: String,
        val muteNotifications: Boolean
    ): UserStatusViewData(
        availability,
        duration,
        timestamp
    ) {
        /**
         * Builds a custom status from a preset, with no end time and a zero timestamp.
         */
        constructor(preset: StatusPreset): this(
            preset.status,
            duration = Duration.INFINITE,
            timestamp = 0,
            emoji = preset.statusText.emoji,
            text = preset.statusText.text,
            muteNotifications = preset.muteNotifications
        )

        override fun toBundle(): Bundle {
            return super.toBundle().apply {
                putString("emoji", emoji)
                putString("text", text)
                putBoolean("mute_notifications", muteNotifications)
            }
        }

        /**
         * Two custom statuses are equal when emoji and text match, whatever their availability,
         * duration or mute flag. hashCode combines the same two fields with the usual 31
         * multiplier.
         */
        override fun equals(other: Any?): Boolean {
            return other is CustomStatusViewData && other.text == text && other.emoji == emoji
        }

        override fun getTitle(resources: Resources): String {
            return text
        }

        override fun hashCode(): Int {
            var result = emoji.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }
    }

    data class Default(
        override val duration: Duration = Duration.INFINITE,
        override val timestamp: Long,
        @StringRes
        override val title: Int = TitleRes.Default.res,
        @StringRes
        override val description: Int = R.string.messaging_status_info_default
    ) : PresetStatusViewData(
        StatusAvailability.Default,
        duration,
        timestamp,
        title,
        description
    ) {
        /**
         * Delegating to super keeps the data class from generating field-wise equality, so
         * Default(duration = 1.hours, timestamp = 5) still equals Default(timestamp = 0).
         */
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    data class Away(
        override val duration: Duration = Duration.INFINITE,
        override val timestamp: Long,
        @StringRes
        override val title: Int = TitleRes.Away.res,
        @StringRes
        override val description: Int = R.string.messaging_status_info_away
    ) : PresetStatusViewData(StatusAvailability.Away, duration, timestamp, title, description) {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    data class Busy(
        override val duration: Duration = Duration.INFINITE,
        override val timestamp: Long,
        @StringRes
        override val title: Int = TitleRes.Busy.res,
        @StringRes
        override val description: Int = R.string.messaging_status_info_busy
    ) : PresetStatusViewData(StatusAvailability.Busy, duration, timestamp, title, description) {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    data class Dnd(
        override val duration: Duration = Duration.INFINITE,
        override val timestamp: Long,
        @StringRes
        override val title: Int = TitleRes.Dnd.res,
        @StringRes
        override val description: Int = R.string.messaging_status_info_dnd
    ) : PresetStatusViewData(StatusAvailability.Dnd, duration, timestamp, title, description) {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    /**
     * Title string resources for the presets, used as the default title arguments of the preset
     * classes.
     */
    enum class TitleRes(@StringRes val res: Int) {
        Default(R.string.messaging_status_default),
        Busy(R.string.messaging_status_busy),
        Away(R.string.messaging_status_away),
        Dnd(R.string.messaging_status_dnd)
    }

    companion object {
        @DrawableRes
        private fun iconResFor(
            availability: StatusAvailability,
            withBorder: Boolean
        ): Int {
            return when (availability) {
                // This when has no else branch, so it compiles only while it covers every
                // StatusAvailability value; a new value needs a branch here and in create.
                StatusAvailability.Default -> if (withBorder) R.drawable.msg_ic_user_status_select else R.drawable.msg_ic_user_status
                StatusAvailability.Dnd -> if (withBorder) R.drawable.msg_ic_user_status_dnd_select else R.drawable.msg_ic_user_status_dnd
                StatusAvailability.Busy -> if (withBorder) R.drawable.msg_ic_user_status_busy_select else R.drawable.msg_ic_user_status_busy
                StatusAvailability.Away -> if (withBorder) R.drawable.msg_ic_user_status_away_select else R.drawable.msg_ic_user_status_away
            }
        }

        /**
         * Passes every field of the domain status to create, so a status with custom text becomes
         * CustomStatusViewData and one without becomes the matching preset.
         */
        fun fromUserStatus(userStatus: UserStatus): UserStatusViewData {
            return create(
                availability = userStatus.status,
                duration = userStatus.duration,
                timestamp = userStatus.timestamp,
                customStatus = userStatus.custom,
                muteNotifications = userStatus.muteNotifications
            )
        }

        /** The status picker's call: a status id and emoji, mapped onto the custom status (the id as its text). */
        fun create(availability: StatusAvailability, statusId: unnamed.StringId, timestamp: Long, emoji: UserStatus.Emoji?, commonStatusFound: Boolean) =
            create(availability, timestamp = timestamp, customStatus = emoji?.takeUnless { commonStatusFound }?.let { StatusText(it.text, statusId.value) })

        fun create(
            availability: StatusAvailability,
            duration: Duration = Duration.INFINITE,
            timestamp: Long = 0,
            customStatus: StatusText? = null,
            muteNotifications: Boolean = false
        ): UserStatusViewData {
            // A non-null customStatus always yields CustomStatusViewData, which keeps the availability argument.
            // For presets the muteNotifications argument is dropped because they have no such
            // field. Example: create(StatusAvailability.Busy) gives Busy with an infinite duration
            // and timestamp 0.
            return when (customStatus) {
                null -> when (availability) {
                    StatusAvailability.Default -> Default(
                        duration = duration,
                        timestamp = timestamp
                    )
                    StatusAvailability.Dnd -> Dnd(
                        duration = duration,
                        timestamp = timestamp
                    )
                    StatusAvailability.Busy -> Busy(
                        duration = duration,
                        timestamp = timestamp
                    )
                    StatusAvailability.Away -> Away(
                        duration = duration,
                        timestamp = timestamp
                    )
                }
                else -> CustomStatusViewData(
                    availability = availability,
                    duration = duration,
                    timestamp = timestamp,
                    emoji = customStatus.emoji,
                    text = customStatus.text,
                    muteNotifications = muteNotifications
                )
            }
        }

        /**
         * A custom status is recognised only when both the emoji and text keys are present;
         * otherwise the mute flag is ignored and create picks the preset from availability. A
         * missing availability throws NullPointerException.
         */
        fun fromBundle(bundle: Bundle): UserStatusViewData {
            val availability = bundle.getParcelable<StatusAvailability>("availability")
                ?: throw NullPointerException("availability should not be null")
            // getLong returns 0 for an absent key, so a bundle without a duration restores a zero
            // duration, not an infinite one.
            val duration = bundle.getLong("duration").toDuration(DurationUnit.MILLISECONDS)
            val timestamp = bundle.getLong("timestamp")
            val emoji = bundle.getString("emoji")
            val text = bundle.getString("text")
            val muteNotifications = bundle.getBoolean("mute_notifications", false)

            return if (emoji != null && text != null) {
                CustomStatusViewData(
                    availability = availability,
                    duration = duration,
                    timestamp = timestamp,
                    emoji = emoji,
                    text = text,
                    muteNotifications = muteNotifications
                )
            } else {
                create(
                    availability = availability,
                    duration = duration,
                    timestamp = timestamp
                )
            }
        }

        /**
         * A title needs no duration or timestamp, so the defaults are used. A custom status shows
         * its text, a preset shows its string resource, and a null status shows the given fallback
         * string.
         */
        fun getStatusText(resources: Resources, userStatus: UserStatus?, @StringRes defaultStringId: Int): String {
            return if (userStatus != null) {
                create(userStatus.status, customStatus = userStatus.custom).getTitle(resources)
            } else {
                resources.getString(defaultStringId)
            }

        }
    }
}
