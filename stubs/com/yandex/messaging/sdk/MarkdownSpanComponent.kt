// Stand-in for the chat SDK's MarkdownSpanComponent (the rest of the maker's library): the profile's markdown
// spans scope, which its builder makes.
package com.yandex.messaging.sdk

interface MarkdownSpanComponent {
    fun interface Builder {
        fun build(): MarkdownSpanComponent
    }
}
