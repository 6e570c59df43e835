// Stand-in for the chat SDK's ActivityComponentBootstrapFactory (the rest of the maker's library): a provider that makes the activity scope's bootstrap holding what the factory is given (the providers, kept as they are).
package unnamed

import com.yandex.messaging.activity.ActivityComponentBootstrap
import dagger.internal.Provider

class ActivityComponentBootstrapFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityComponentBootstrap> {
    override fun get(): ActivityComponentBootstrap = ActivityComponentBootstrap(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityComponentBootstrapFactory(given)
    }
}
