// Stand-in for the chat SDK's ProfileFiles (the rest of the maker's library): each profile's folder under the app's files.
package unnamed

import android.content.Context
import java.io.File

class ProfileFiles(private val context: Context) {
    fun profileDir(profileId: String): File = File(context.filesDir, "messenger/profiles/$profileId").apply { mkdirs() }
}
