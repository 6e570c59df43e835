// Stand-in for the chat SDK's ProcessCloudMessageUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain

@Suppress("unused")
class ProcessCloudMessageUseCase
