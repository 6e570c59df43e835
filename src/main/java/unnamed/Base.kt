/*
 * A flag state: whether the flag is on.
 */
package unnamed

abstract class Base {
    abstract fun isEnabled(): Boolean
}
