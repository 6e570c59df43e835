// Stand-in for the chat SDK's MessagingActionPerformerImpl_Factory (the rest of the maker's library): a provider that makes MessagingActionPerformerImpl holding what the factory is given (the providers, kept as they are).
package com.yandex.messaging.action

import dagger.internal.Provider

class MessagingActionPerformerImpl_Factory private constructor(private val given: Array<out Any?>) : Provider<MessagingActionPerformerImpl> {
    override fun get(): MessagingActionPerformerImpl = MessagingActionPerformerImpl(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MessagingActionPerformerImpl_Factory(given)
    }
}
