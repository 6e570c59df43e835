// Assertions of the library: fail() throws, unless assertions are turned off.
package unnamed

object assertions {
    @JvmStatic
    var enabled = true

    @JvmStatic
    fun fail(message: String) {
        if (enabled) throw AssertionError(message)
    }
}
