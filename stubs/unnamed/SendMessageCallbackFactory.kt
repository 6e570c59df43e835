// Stand-in for the chat SDK's SendMessageCallbackFactory (the rest of the maker's library): a provider that makes the send callback over the send facade it is given second.
package unnamed

import com.yandex.messaging.input.TimelineSendMessageFacade
import dagger.internal.Provider

class SendMessageCallbackFactory private constructor(private val given: Array<out Any?>) : Provider<SendMessageCallback> {
    override fun get(): SendMessageCallback = SendMessageCallback(GivenValues.at(given, 1) as TimelineSendMessageFacade)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SendMessageCallbackFactory(given)
    }
}
