// Stand-in for the sign-in library's web card events and their sender (a sign-in service is not
// rebuilt here): an event sent reaches those collecting events().
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.common.url.CommonUrl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

sealed class WebCardEvent {
    class OpenUrl(val url: CommonUrl, val isWebViewClosed: Boolean) : WebCardEvent()
}

class WebCardEventSender {
    private val flow = MutableSharedFlow<WebCardEvent>(extraBufferCapacity = 16)

    fun events(): SharedFlow<WebCardEvent> = flow

    suspend fun send(event: WebCardEvent) = flow.emit(event)
}
