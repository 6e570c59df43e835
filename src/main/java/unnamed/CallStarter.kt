/*
 * Starts calls and meetings from a chat. Plain audio and video calls go through MakeCallDelegate
 * with a CallParams of the matching CallType. Meetings open through the Router, with parameters
 * chosen by whether a conversation id is present. Every entry point calls
 * ongoingMeetingInteractor.f() before anything else.
 */
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.entities.message.calls.CallParams
import com.yandex.messaging.internal.entities.message.calls.CallType
import com.yandex.messaging.telemost.MeetingStartSource
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor
import com.yandex.messaging.telemost.domain.entities.CreateMeetingParams

class CallStarter(
    private val makeCallDelegate: MakeCallDelegate,
    private val ongoingMeetingInteractor: OngoingMeetingInteractor,
    private val router: Router
) {
    fun startAudioCall(chatRequest: ChatRequest) {
        ongoingMeetingInteractor.f()
        makeCallDelegate.makeCall(chatRequest, CallParams(CallType.AUDIO))
    }

    fun startVideoCall(chatRequest: ChatRequest) {
        ongoingMeetingInteractor.f()
        makeCallDelegate.makeCall(chatRequest, CallParams(CallType.VIDEO))
    }

    fun startVideoMeeting(chatId: String, conversationId: String?) {
        ongoingMeetingInteractor.f()
        // A non-null conversationId gives a personal video meeting with source
        // MeetingStartSource.c.b(chatId). A null one gives a group meeting keyed by chatId with
        // source c.a(chatId).
        if (conversationId != null) {
            router.openMeeting(
                CreateMeetingParams.Personal(conversationId, CreateMeetingParams.Personal.CallType.Video),
                MeetingStartSource.c.b(chatId)
            )
        } else {
            router.openMeeting(CreateMeetingParams.Group(chatId), MeetingStartSource.c.a(chatId))
        }
    }

    fun startAudioMeeting(chatId: String, conversationId: String?) {
        ongoingMeetingInteractor.f()
        if (conversationId != null) {
            router.openMeeting(
                CreateMeetingParams.Personal(conversationId, CreateMeetingParams.Personal.CallType.Audio),
                MeetingStartSource.c.b(chatId)
            )
        } else {
            // Group audio meetings have no branch of their own. With assertions enabled a failure
            // is reported first.
            if (!Assertions.isDisabled()) {
                Assertions.fail("Group audio calls not implemented")
            }
            // If execution continues, this falls back to startVideoMeeting, which opens a group
            // video meeting because conversationId is null and runs ongoingMeetingInteractor.f() a
            // second time.
            startVideoMeeting(chatId, conversationId)
        }
    }
}
