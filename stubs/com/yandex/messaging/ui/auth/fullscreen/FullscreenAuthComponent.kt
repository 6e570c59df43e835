// Stand-in for the chat SDK's FullscreenAuthComponent (the rest of the maker's library): the full-screen sign-in's
// scope, which gives its presenter; its builder takes the screen's arguments. Its view keeps what its factory is given.
package com.yandex.messaging.ui.auth.fullscreen

interface FullscreenAuthComponent {
    fun getPresenter(): unnamed.AuthFullscreenPresenter

    interface Builder {
        fun arguments(args: unnamed.AuthFullscreenArguments): Builder
        fun build(): FullscreenAuthComponent
    }
}

class AuthFullscreenUi(vararg val given: Any?)
