// Stand-in for the chat SDK's CallsHost (the rest of the maker's library): the calls screen's host; its arguments are
// what the calls scope's builder (MessengerSdkComponent.22's CallsComponentBuilder) takes.
package com.yandex.messaging.calls

interface CallsHost {
    class Arguments
}
