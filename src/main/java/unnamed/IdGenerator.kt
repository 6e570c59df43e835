/*
 * New ids for the PDF repositories' items: "1", "2", ... in this process, unique across
 * documents and pages.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

object IdGenerator {
    private val last = AtomicLong()

    fun newId(): String = last.incrementAndGet().toString()
}
