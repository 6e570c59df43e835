// Stand-in for the chat SDK's Assertions (the rest of the maker's library): debug checks, off in this build.
package unnamed

/**
 * isDisabled is fixed at true, so every assert here does nothing; only a direct fail call throws
 * AssertionError.
 */
object Assertions {
    fun isDisabled(): Boolean = true

    fun fail(message: String): Unit = throw AssertionError(message)

    fun assertFalse(value: Boolean) = assertTrue(!value)

    fun assertTrue(value: Boolean) {
        if (!isDisabled() && !value) fail("assertion failed")
    }

    fun assertAtLeast(value: Int, min: Int) {
        if (!isDisabled() && value < min) fail("$value < $min")
    }

    fun assertEquals(expected: Any?, actual: Any?) = assertEquals("not equal", expected, actual)

    fun assertEquals(message: String, expected: Any?, actual: Any?) {
        if (!isDisabled() && expected != actual) fail("$message: $expected != $actual")
    }

    fun assertSame(expected: Any?, actual: Any?) = assertSame("$actual is not $expected", expected, actual)

    fun assertSame(message: String, expected: Any?, actual: Any?) {
        if (!isDisabled() && expected !== actual) fail(message)
    }

    fun assertNull(value: Any?) = assertTrue(value == null)

    fun assertNotNull(value: Any?) = assertTrue(value != null)
    fun checkType(expected: Any, actual: Any) {
        if (!isDisabled() && expected != actual) fail("expected $expected, got $actual")
    }
}
