// Stand-in for the chat SDK's OngoingMeetingInteractor (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.telemost.domain

@Suppress("unused")
class OngoingMeetingInteractor
