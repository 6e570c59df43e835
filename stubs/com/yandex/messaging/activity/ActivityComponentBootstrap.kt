// Stand-in for the chat SDK's ActivityComponentBootstrap (the rest of the maker's library): the activity scope's
// bootstrap, made by its graph; it keeps what it is given.
package com.yandex.messaging.activity

@Suppress("unused")
class ActivityComponentBootstrap(vararg val given: Any?)
