/*
 * Reads resident and shared memory from the text of a proc statm file, converting page counts to
 * bytes with the system page size. Short or non-numeric input yields MemoryUsage.empty instead of
 * throwing.
 */
package unnamed

import java.util.NoSuchElementException
import java.util.StringTokenizer

/** A Parser for statm file. */
internal object StatmParser {
    class MemoryUsage(val residentMemoryBytes: Long, val sharedMemoryBytes: Long) {
        companion object {
            /**
             * -1 in both fields marks an unparsed result, distinct from a real zero.
             */
            val empty = MemoryUsage(-1, -1)
        }
    }

    /** Parse statm content. */
    fun parse(statm: String): MemoryUsage {
        // The statm file has the following structure :
        // 95388 23327 6417 216 0 5159 0
        // ( size resident shared text lib data dt  )
        // /proc/[pid]/statm Provides information about memory usage, measured in pages.
        val tokenizer = StringTokenizer(statm, " ")
        // StringTokenizer treats repeated spaces as one, but a newline is not a delimiter; only
        // the first three tokens are read, so a trailing newline on the last field is never
        // parsed.
        return try {
            tokenizer.nextToken() // skip size.
            val residentPages = tokenizer.nextToken().toLong()
            val sharedPages = tokenizer.nextToken().toLong()
            val pageSize = SystemPageSize.pageSize()
            // Example: 23327 resident pages with a 4096-byte page give 95547392 bytes.
            MemoryUsage(residentPages * pageSize, sharedPages * pageSize)
        } catch (ignored: NoSuchElementException) {
            MemoryUsage.empty
        } catch (ignored: NumberFormatException) {
            MemoryUsage.empty
        }
    }
}
