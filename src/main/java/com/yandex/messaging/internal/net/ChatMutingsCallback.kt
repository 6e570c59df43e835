/*
 * Adapts a bucket callback to a function type, so a received mutings bucket goes straight to
 * onSuccess.
 */
package com.yandex.messaging.internal.net

import com.yandex.messaging.internal.authorized.AuthorizedApiCalls
import com.yandex.messaging.core.net.entities.ChatMutingsBucket

internal class ChatMutingsCallback(
    private val callback: AuthorizedApiCalls.BucketCallback<ChatMutingsBucket>
) : Function1<ChatMutingsBucket, Unit> {
    override fun invoke(bucket: ChatMutingsBucket) {
        callback.onSuccess(bucket)
    }
}
