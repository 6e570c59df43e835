// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a message
// calling a user into a meeting.
package com.yandex.messaging.core.net.entities.proto.telemost

data class MeetingCallingMessage(val meetingId: String)
