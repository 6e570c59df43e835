// Stand-in for the chat SDK's CurrentAuthUidProvider (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.auth

@Suppress("unused")
class CurrentAuthUidProvider
