// Stand-in for the chat SDK's CallsComponent (the rest of the maker's library): the calls scope; its builder
// (MessengerSdkComponent.22's CallsComponentBuilder) takes the calls host's arguments.
package unnamed

import com.yandex.messaging.calls.CallsHost

interface CallsComponent {
    interface Builder {
        fun arguments(callArgs: CallsHost.Arguments): Builder

        fun build(): CallsComponent
    }
}
