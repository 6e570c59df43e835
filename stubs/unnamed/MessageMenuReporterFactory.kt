// Stand-in for the chat SDK's MessageMenuReporterFactory (the rest of the maker's library): a provider that makes the
// built MessageMenuReporter over the analytics reporter it is given.
package unnamed

import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter
import dagger.internal.Provider

class MessageMenuReporterFactory private constructor(private val given: Array<out Any?>) : Provider<MessageMenuReporter> {
    override fun get() = MessageMenuReporter(given.indices.asSequence().map { GivenValues.at(given, it) }.filterIsInstance<AnalyticsReporter>().first())

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MessageMenuReporterFactory(given)
    }
}
