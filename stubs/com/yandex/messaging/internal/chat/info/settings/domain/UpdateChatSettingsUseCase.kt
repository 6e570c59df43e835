// Stand-in for the chat SDK's UpdateChatSettingsUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.chat.info.settings.domain

@Suppress("unused")
class UpdateChatSettingsUseCase
