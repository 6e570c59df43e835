/*
 * Guards library helpers that must never crash the app: an unexpected error is recorded for the
 * helper's class and turns the helper off; a disabled helper does nothing.
 */
package unnamed

object ErrorGuard {
    private val disabled = HashMap<Class<*>, Throwable>()

    @JvmStatic
    @Synchronized
    fun isDisabled(owner: Class<*>): Boolean = owner in disabled

    @JvmStatic
    @Synchronized
    fun handleError(error: Throwable, owner: Class<*>) {
        disabled[owner] = error
    }
}
