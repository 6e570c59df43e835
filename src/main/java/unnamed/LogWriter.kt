/*
 * Where log lines go: a line as text; an entry (a location log's) as its text; flush pushes out
 * what is buffered, nothing by default.
 */
package unnamed

import java.io.IOException

interface LogWriter {
    fun log(value: String)

    fun write(entry: Any) = log(entry.toString())

    @Throws(IOException::class)
    fun flush() = Unit
}
