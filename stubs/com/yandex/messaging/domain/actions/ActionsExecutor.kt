// Stand-in for the chat SDK's ActionsExecutor (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.actions

@Suppress("unused")
class ActionsExecutor(val profileScope: unnamed.ProfileScope)
