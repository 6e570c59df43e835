// Stand-in for the chat SDK's AvatarRepository (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.avatar

@Suppress("unused")
class AvatarRepository
