/*
 * Closes Android async trace sections by key, looking up each section's id in a shared map.
 */
package unnamed

import android.os.Build
import android.os.Trace

public object TraceSectionTracker {
    private val sectionStarts: MutableMap<String, Int> = HashMap()

    public fun endSection(key: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Trace.isEnabled()) {
            return
        }
        // The entry is removed, so a second end for the same key fails the assertion rather than
        // ending a section twice.
        val sectionId = sectionStarts.remove(key)
        if (sectionId == null) {
            assertions.fail("Finishing unknown section")
            return
        }
        Trace.endAsyncSection(key, sectionId)
    }
}
