/*
 * The private constructor limits subclasses to nested ones. The mutable defaultInstance starts as
 * DefaultTestEnvironment, with both flags false.
 */
package unnamed

internal abstract class TestEnvironmentConfig private constructor(
    val supportUiTestEnv: Boolean = false,
    val supportUnitTestEnv: Boolean = false
) {

    object DefaultTestEnvironment : TestEnvironmentConfig()

    companion object {
        var defaultInstance: TestEnvironmentConfig = DefaultTestEnvironment
    }
}
