/*
 * Adapts a bucket callback to a function type, so each sticker packs bucket is forwarded to
 * onSuccess unchanged.
 */
package com.yandex.messaging.internal.net

import com.yandex.messaging.internal.authorized.AuthorizedApiCalls
import com.yandex.messaging.core.net.entities.StickerPacksBucket

internal class StickerPacksCallback(
    private val callback: AuthorizedApiCalls.BucketCallback<StickerPacksBucket>
) : Function1<StickerPacksBucket, Unit> {
    override fun invoke(bucket: StickerPacksBucket) {
        callback.onSuccess(bucket)
    }
}
