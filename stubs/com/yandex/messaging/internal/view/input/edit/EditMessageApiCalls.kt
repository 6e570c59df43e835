// Stand-in for the chat SDK's edit call to the chat backend (a server that can't be had): the
// chat's messages are kept in memory by their server ref, with their text; an edit of a kept
// message replaces its text and is applied, of any other it fails. The answer comes on the main
// looper, as the backend's would; cancelling drops it.
package com.yandex.messaging.internal.view.input.edit

import android.os.Handler
import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.internal.ServerMessageRef
import java.util.concurrent.ConcurrentHashMap
import unnamed.MesixListener

class EditMessageApiCalls {
    val messages = ConcurrentHashMap<ServerMessageRef, String>()

    fun editMessage(listener: MesixListener, ref: ServerMessageRef, text: String, mentions: List<String>?): Cancelable {
        val answer = Runnable {
            if (messages.replace(ref, text) != null) listener.onEditApplied() else listener.onEditFailed()
        }
        val handler = Handler(Looper.getMainLooper())
        handler.post(answer)
        return Cancelable { handler.removeCallbacks(answer) }
    }
}
