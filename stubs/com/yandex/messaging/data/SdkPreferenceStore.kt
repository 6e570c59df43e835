// Stand-in for the chat SDK's SdkPreferenceStore (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.data

import android.content.Context

@Suppress("unused")
class SdkPreferenceStore(
    private val context: Context,
)
