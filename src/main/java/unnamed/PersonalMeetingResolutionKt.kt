/*
 * Chooses the status string resource for a finished meeting from its resolution. isOwn matters
 * only for Missed and CanceledByCaller, and Unknown shares the success text.
 */
package unnamed

import com.yandex.messaging.telemost.domain.entities.PersonalMeetingResolution

fun PersonalMeetingResolution.getStatusTextResId(isOwn: Boolean): Int = when (this) {
    PersonalMeetingResolution.Unknown,
    PersonalMeetingResolution.Success -> R.string.telemost2_status_finished_success_message

    PersonalMeetingResolution.Missed -> if (isOwn) {
        R.string.telemost2_status_finished_missed_own_message
    } else {
        R.string.telemost2_status_finished_missed_message
    }

    PersonalMeetingResolution.Declined -> R.string.telemost2_status_finished_declined_message
    // A call that is not own reuses the Missed resource for isOwn false. For example,
    // (CanceledByCaller, false) gives the same string as (Missed, false).
    PersonalMeetingResolution.CanceledByCaller -> if (isOwn) {
        R.string.telemost2_status_finished_canceled_by_caller_own_message
    } else {
        R.string.telemost2_status_finished_missed_message
    }
}
