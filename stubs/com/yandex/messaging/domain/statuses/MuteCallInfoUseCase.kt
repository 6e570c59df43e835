// Stand-in for the chat SDK's MuteCallInfoUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.statuses

@Suppress("unused")
class MuteCallInfoUseCase
