/*
 * Holds one process-wide SharedState, readable anywhere but assignable only inside this object,
 * and null until assigned.
 */
package unnamed

object ValueHolder {
    var current: SharedState? = null
        private set
}
