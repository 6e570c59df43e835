package unnamed

import kotlin.reflect.KCallable

/**
 * A callable that is also a Supplier, adding flags for inline, external, operator and infix.
 */
public interface ReflectiveFunction<out R> : KCallable<R>, Function<R> {
    public override val isSuspend: Boolean

    public val isInline: Boolean

    public val isExternal: Boolean

    public val isOperator: Boolean

    public val isInfix: Boolean
}
