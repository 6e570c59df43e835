// Stand-in for the chat SDK's DebugComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.ui.debug

interface DebugComponent {
    interface Builder
}
