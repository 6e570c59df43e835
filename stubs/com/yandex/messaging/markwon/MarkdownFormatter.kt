// Stand-in for the chat SDK's MarkdownFormatter (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.markwon

@Suppress("unused")
class MarkdownFormatter {
    interface Factory
}
