// Stand-in for the chat SDK's DivComponent (the rest of the maker's library): a div scope, built with no inputs.
package com.yandex.messaging.sdk

interface DivComponent {
    interface Builder {
        fun build(): DivComponent
    }
}
