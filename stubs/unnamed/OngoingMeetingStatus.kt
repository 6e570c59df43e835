// Stand-in for the maker's chat SDK (OngoingMeetingStatus): a chat's private call and meeting, as given.
package unnamed

class OngoingMeetingStatus(private val privateCall: Any?, private val meeting: Meeting) {
    fun privateCall() = privateCall
    fun meeting() = meeting

    class Meeting(private val groupCall: Boolean, private val meetingId: String?) {
        fun groupCall() = groupCall
        fun meetingId() = meetingId
    }
}
