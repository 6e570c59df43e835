// Stand-in for the chat SDK's RetryManager (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.net

@Suppress("unused")
class RetryManager
