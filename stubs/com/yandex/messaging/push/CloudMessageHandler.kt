// Stand-in for the chat SDK's CloudMessageHandler (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.push

import com.squareup.moshi.Moshi
import com.yandex.messaging.profile.ProfileHolder
import unnamed.CloudMessageProcessor
import unnamed.CoroutineScopes
import unnamed.PushTokenHolder

@Suppress("unused")
class CloudMessageHandler(
    private val cloudMessageProcessor: CloudMessageProcessor,
    private val pushTokenHolder: PushTokenHolder,
    private val coroutineScopes: CoroutineScopes,
    private val profileHolder: ProfileHolder,
    private val moshi: Moshi,
)
