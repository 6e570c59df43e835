// Stand-in for the chat SDK's MessageActionsHandler (the rest of the maker's library), the chat's handler of a
// message's actions, made from the chat scope's providers (the activity first, the message menu controller
// third, the file saver fifteenth): a long press on a message opens its menu with these actions; a file
// message's picture (downloaded into the cache) is saved into the pictures folder through the chat's file
// saver; the other actions are kept as they are taken.
package unnamed

import android.app.Activity
import android.os.Environment
import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.view.messagemenu.MessageMenuController
import java.io.File
import javax.inject.Provider

class MessageActionsHandler(private val given: Array<out Any?> = emptyArray()) : MessageMenuController.Actions {
    val taken = mutableListOf<String>()

    private fun provided(index: Int) = (given.getOrNull(index) as Provider<*>?)?.get()

    fun onMessageLongClick(ref: LocalMessageRef): Boolean = (provided(2) as MessageMenuController).show(ref, this)

    override fun reply(ref: ServerMessageRef) { taken += "reply $ref" }

    override fun forward(ref: ServerMessageRef) { taken += "forward $ref" }

    override fun pin(ref: ServerMessageRef) { taken += "pin $ref" }

    override fun delete(ref: ServerMessageRef) { taken += "delete $ref" }

    override fun copyLink(link: String) { taken += "copy link $link" }

    override fun save(fileName: String) {
        val activity = provided(0) as Activity
        val target = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir, fileName)
        (provided(14) as PictureSaver).save(File(activity.cacheDir, fileName).readBytes(), target, object : PictureSaver.Callback {
            override fun onSuccess() { taken += "saved $target" }

            override fun onError(e: Throwable) { taken += "not saved: $e" }
        })
    }
}
