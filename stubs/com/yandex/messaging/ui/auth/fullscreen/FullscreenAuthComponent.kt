// Stand-in for the chat SDK's FullscreenAuthComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.ui.auth.fullscreen

interface FullscreenAuthComponent {
    interface Builder
}
