/*
 * Hands out child names of the form child#N, building each one once and reusing it on later
 * lookups.
 */
package unnamed

internal object ChildNameCache {
    
    private val childNames: ArrayList<String> = ArrayList<String>()

    // Grows the cache so that it holds a name for every index up to the given one
    private fun fillUpTo(index: Int) {
        if (childNames.size > index) {
            return
        }
        childNames.ensureCapacity(index + 1)
        // The range starts at the current size, so only missing names are added; with 3 names
        // cached and index 5, names 3, 4 and 5 are appended.
        for (i in childNames.size..index) {
            childNames.add(i, "child#$i")
        }
    }

    fun getChildName(index: Int): String {
        fillUpTo(index)
        return childNames[index]
    }
}
