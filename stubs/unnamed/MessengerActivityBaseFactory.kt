// Stand-in for the chat SDK's MessengerActivityBaseFactory (the rest of the maker's library): a provider that makes the activity base of the MessengerActivity its provider gives.
package unnamed

import com.yandex.messaging.activity.MessengerActivityBase
import dagger.internal.Provider

class MessengerActivityBaseFactory private constructor(private val given: Array<out Any?>) : Provider<MessengerActivityBase> {
    override fun get(): MessengerActivityBase = (given[0] as Provider<*>).get() as MessengerActivityBase

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MessengerActivityBaseFactory(given)
    }
}
