// Stand-in for the chat SDK's OriginalMessageLoader (the rest of the maker's library): loads the
// message under edit from the chat's messages that the backend stand-in keeps (text only, no
// image); the listener hears it on the main looper unless the load is disposed first; a message
// the chat does not hold is never delivered.
package com.yandex.messaging.internal.view.input.edit

import android.os.Handler
import android.os.Looper
import com.yandex.messaging.internal.ServerMessageRef
import unnamed.Disposable

class OriginalMessageLoader(private val apiCalls: EditMessageApiCalls) {
    interface OriginalMessageListener {
        fun onOriginalMessageLoaded(message: LoadedOriginalMessage)
    }

    class FileInfo(val id2: String)

    class Image(val fileInfo: FileInfo)

    class LoadedOriginalMessage(private val text: String, private val image: Image?) {
        fun text(): String = text

        fun image(): Image? = image
    }

    fun load(listener: OriginalMessageListener, ref: ServerMessageRef): Disposable {
        val handler = Handler(Looper.getMainLooper())
        val delivery = Runnable {
            apiCalls.messages[ref]?.let { listener.onOriginalMessageLoaded(LoadedOriginalMessage(it, null)) }
        }
        handler.post(delivery)
        return Disposable { handler.removeCallbacks(delivery) }
    }
}
