// Stand-in for the chat SDK's call feedback bricks (the rest of the maker's library; calls are off in this host): the
// feedback screen's brick and its reasons picker, each keeping what the feedback scope gives it; nothing shows them.
package com.yandex.messaging.ui.calls.feedback

class CallFeedbackBrick(vararg given: Any?) {
    @JvmField val given: Array<out Any?> = given

    /** What the feedback screen tells its host (MessagingSdk.2's Delegate, .22's BrickArgs). */
    interface Callback
}

class FeedbackReasonsPickerBrick(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }
