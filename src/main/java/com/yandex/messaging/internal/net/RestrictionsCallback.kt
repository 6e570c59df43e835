/*
 * Adapts a bucket callback to a function type, so each restrictions bucket is forwarded to
 * onSuccess unchanged.
 */
package com.yandex.messaging.internal.net

import com.yandex.messaging.internal.authorized.AuthorizedApiCalls
import com.yandex.messaging.core.net.entities.RestrictionsBucket

internal class RestrictionsCallback(private val callback: AuthorizedApiCalls.BucketCallback<RestrictionsBucket>) : Function1<RestrictionsBucket, Unit> {
    override fun invoke(bucket: RestrictionsBucket) {
        callback.onSuccess(bucket)
    }
}
