// Stand-in for the chat SDK's MessagingActionPerformerImpl (the rest of the maker's library): performs the SDK's messaging actions, made by the activity scope's
// graph; it keeps what it is given.
package com.yandex.messaging.action

@Suppress("unused")
class MessagingActionPerformerImpl(vararg val given: Any?) : MessagingActionPerformer
