// Stand-in for the chat SDK's AuthorizedComponent (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.sdk

@Suppress("unused")
class AuthorizedComponent {
    interface Builder
}
