// Stand-in for the chat SDK's VotingManager (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.calls.voting

@Suppress("unused")
class VotingManager
