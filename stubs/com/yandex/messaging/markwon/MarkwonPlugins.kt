// Stand-in for the chat SDK's MarkwonPlugins (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.markwon

@Suppress("unused")
class MarkwonPlugins {
    interface Factory
}
