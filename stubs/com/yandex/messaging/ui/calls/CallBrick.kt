// Stand-in for the chat SDK's call screen bricks (the rest of the maker's library; calls are off in this host): the call
// screen's brick, its remote user's and its call info's, each keeping what the call scope gives it; nothing shows them.
package com.yandex.messaging.ui.calls

class CallBrick(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }

class CallRemoteUserBrick(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }

class CallInfoBrick(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }
