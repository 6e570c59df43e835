/*
 * Adapts a bucket callback to a plain function: each hidden private chats bucket goes straight to
 * onSuccess, with no error path.
 */
package com.yandex.messaging.internal.net

import com.yandex.messaging.internal.authorized.AuthorizedApiCalls
import com.yandex.messaging.core.net.entities.HiddenPrivateChatsBucket

internal class HiddenPrivateChatsBucketCallback(
    private val callback: AuthorizedApiCalls.BucketCallback<HiddenPrivateChatsBucket>
) : Function1<HiddenPrivateChatsBucket, Unit> {
    override fun invoke(bucket: HiddenPrivateChatsBucket) {
        callback.onSuccess(bucket)
    }
}
