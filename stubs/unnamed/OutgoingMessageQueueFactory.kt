// Stand-in for the chat SDK's OutgoingMessageQueueFactory (the rest of the maker's library): a provider that makes the profile's outgoing message queue from the context, profile folder and cache observer it is given.
package unnamed

import android.content.Context
import com.yandex.messaging.internal.storage.CacheObserver
import java.io.File
import dagger.internal.Provider

class OutgoingMessageQueueFactory private constructor(private val given: Array<out Any?>) : Provider<OutgoingMessageQueue> {
    override fun get(): OutgoingMessageQueue = OutgoingMessageQueue(GivenValues.at(given, 0) as Context, GivenValues.at(given, 1) as File, GivenValues.at(given, 2) as CacheObserver)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = OutgoingMessageQueueFactory(given)
    }
}
