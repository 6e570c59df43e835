/*
 * A single-method String callback, which a Kotlin lambda can implement because it is a fun
 * interface.
 */
package unnamed

fun interface StringListener {
    fun onValue(value: String)
}
