// Stand-in for the chat SDK's ImageManagerCacheProvider (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.base.dependencies

import unnamed.SdkConfig

@Suppress("unused")
class ImageManagerCacheProvider(
    private val sdkConfig: SdkConfig,
)
