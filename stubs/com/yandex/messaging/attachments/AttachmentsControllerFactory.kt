// Stand-in for the chat SDK's AttachmentsControllerFactory (the rest of the maker's library): a provider that makes
// the attachments controller from the providers it is given (the attachments builder's provider among them).
package com.yandex.messaging.attachments

import dagger.internal.Provider

class AttachmentsControllerFactory private constructor(private val given: Array<out Any?>) : Provider<AttachmentsController> {
    override fun get() = AttachmentsController(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = AttachmentsControllerFactory(given) }
}
