// Stand-in for the chat SDK's MessengerHostServiceNameProvider (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.support

import android.content.Context

@Suppress("unused")
class MessengerHostServiceNameProvider(
    private val context: Context,
)
