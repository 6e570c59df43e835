// Stand-in for the chat SDK's AndroidVersion (the rest of the maker's library): Android's API levels by name.
package com.yandex.messaging.base.util

object AndroidVersion {
    const val ANDROID_6 = 23
}
