// Stand-in for the chat SDK's AuthScope (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.auth

@Suppress("unused")
class AuthScope {
    interface Factory
}
