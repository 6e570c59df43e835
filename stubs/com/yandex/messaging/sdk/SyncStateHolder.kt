// Stand-in for the chat SDK's SyncStateHolder (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.sdk

@Suppress("unused")
class SyncStateHolder
