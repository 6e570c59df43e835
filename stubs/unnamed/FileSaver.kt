// Stand-in for the chat SDK's FileSaver (the rest of the maker's library), the graph's fileSaver: a
// picture's bytes are saved through the app's hook MessagingSdk.saver when one is set, else written
// to the file here.
package unnamed

import java.io.File

class FileSaver : PictureSaver {
    override fun save(bytes: ByteArray, file: File, callback: PictureSaver.Callback) {
        val hook = MessagingSdk.saver
        if (hook != null) return hook.save(bytes, file, callback)
        try {
            file.writeBytes(bytes)
        } catch (e: Exception) {
            return callback.onError(e)
        }
        callback.onSuccess()
    }
}
