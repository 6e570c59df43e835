// Stand-in for the chat SDK's TelemostComponent (the rest of the maker's library): the profile's Telemost scope,
// which its builder makes.
package com.yandex.messaging.sdk

interface TelemostComponent {
    fun interface Builder {
        fun build(): TelemostComponent
    }
}
