/*
 * Declares a per-message presenter that exposes a ReactionsAdapter and is built by its factory
 * from a server message reference.
 */
package com.yandex.messaging.internal.view.messagemenu

import com.yandex.messaging.internal.ServerMessageRef
import unnamed.ReactionsAdapter

interface MessageMenuPresenter {
    val controller: ReactionsAdapter

    interface MessageMenuPresenterFactory {
        fun createController(serverMessageRef: ServerMessageRef): MessageMenuPresenter
    }
}
