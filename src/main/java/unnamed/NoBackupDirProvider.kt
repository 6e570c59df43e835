/*
 * Returns the app's no-backup files directory from a Context and is callable statically from Java.
 */
package unnamed

import android.content.Context
import java.io.File

object NoBackupDirProvider {
    @JvmStatic
    fun getNoBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
