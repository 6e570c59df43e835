// Stand-in for the chat SDK's ActionPerformerFactory (the rest of the maker's library): a provider that makes the action performer that its provider gives, as the interface.
package unnamed

import com.yandex.messaging.action.MessagingActionPerformer
import dagger.internal.Provider

class ActionPerformerFactory private constructor(private val given: Array<out Any?>) : Provider<MessagingActionPerformer> {
    override fun get(): MessagingActionPerformer = (given[0] as Provider<*>).get() as MessagingActionPerformer

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActionPerformerFactory(given)
    }
}
