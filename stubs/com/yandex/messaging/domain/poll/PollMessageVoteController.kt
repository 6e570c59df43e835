// Stand-in for the maker's chat SDK (PollMessageVoteController): the chat scope's (MessengerSdkComponent's ChatComponentImpl)
// poll vote sender; it keeps the votes it is sent.
package com.yandex.messaging.domain.poll

class PollMessageVoteController {
    val sent = mutableListOf<PollMessageVote>()

    fun send(vote: PollMessageVote) {
        sent.add(vote)
    }
}
