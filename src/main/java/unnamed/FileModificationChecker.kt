/*
 * Decides, from a last-write date and the current date, whether modification happened.
 */
package unnamed

import java.util.Date

interface FileModificationChecker {

    fun isModifiedSince(lastWriteDate: Date, currentDate: Date): Boolean
}
