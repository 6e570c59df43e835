// Stand-in for the chat SDK's DivComponent (the rest of the maker's library): the div messages' scope under a chat
// screen, and its builder.
package com.yandex.messaging.sdk

interface DivComponent {
    interface Builder {
        fun build(): DivComponent
    }
}
