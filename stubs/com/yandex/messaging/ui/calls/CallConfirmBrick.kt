// Stand-in for the chat SDK's CallConfirmBrick (the rest of the maker's library): the screen that
// asks before a call (calls are off in this host). It keeps what the call-confirm scope gives it
// (interactor, activity, chat request, call params, callback, authorization, chat info, call
// session manager, confirm flow, timeline text); nothing shows it.
package com.yandex.messaging.ui.calls

class CallConfirmBrick(vararg given: Any?) {
    @JvmField val given: Array<out Any?> = given

    /** What the confirm screen tells its host (MessagingSdk.2 calls it the Delegate). */
    interface Callback
}
