/*
 * Holds the names used for coroutine stack-trace recovery and a recoverException entry point that
 * hands the throwable back unchanged.
 */
package unnamed

public object StackTraceRecovery {
    private val stackTraceElement = StackTraceElementFactory().create()

    /**
     * If the class lookup fails, the fully qualified name literal is used instead, so this field
     * always holds a name.
     */
    private val baseContinuationName =
        runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    private val recoveryName = runCatching { StackTraceRecovery::class.java.canonicalName }
        .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

    /**
     * Returns the very instance it receives, with its stack trace untouched.
     */
    @JvmStatic
    public fun <E : Throwable> recoverException(e: E): E = e
}
