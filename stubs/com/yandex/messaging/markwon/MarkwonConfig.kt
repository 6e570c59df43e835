// Stand-in for the chat SDK's MarkwonConfig (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.markwon

@Suppress("unused")
class MarkwonConfig {
    interface Factory
}
