// Stand-in for the chat SDK's AddGlobalSearchItemToRecents (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.search.domain

@Suppress("unused")
class AddGlobalSearchItemToRecents
