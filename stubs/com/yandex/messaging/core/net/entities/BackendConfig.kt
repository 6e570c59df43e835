// Stand-in for the chat SDK's BackendConfig (the rest of the maker's library): the server's
// namespace lists; the default (before the server sends one) names none.
package com.yandex.messaging.core.net.entities

class BackendConfig(val hiddenNamespaces: List<Int>, val noPhoneNamespaces: List<Int>) {
    companion object {
        @JvmStatic
        fun defaultConfig() = BackendConfig(emptyList(), emptyList())
    }
}
