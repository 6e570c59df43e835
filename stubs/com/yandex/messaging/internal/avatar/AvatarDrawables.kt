// Stand-in for the chat SDK's AvatarDrawables (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.avatar

@Suppress("unused")
class AvatarDrawables {
    interface Builder
}
