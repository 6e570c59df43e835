// Stand-in for the chat SDK's AboutComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.ui.about

interface AboutComponent {
    interface Builder
}
