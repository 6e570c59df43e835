/*
 * Named files kept under one directory.
 */
package unnamed

import java.io.File

class FileStorage(private val directory: File) {
    fun getFile(name: String): File = File(directory, name)
}
