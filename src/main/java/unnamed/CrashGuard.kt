/*
 * Marks classes whose work has crashed: their later calls are skipped.
 */
package unnamed

object CrashGuard {
    private val crashing = java.util.concurrent.ConcurrentHashMap.newKeySet<Class<*>>()

    fun isCrashing(clazz: Class<*>): Boolean = clazz in crashing

    fun handleThrowable(e: Throwable, clazz: Class<*>) {
        crashing += clazz
    }
}
