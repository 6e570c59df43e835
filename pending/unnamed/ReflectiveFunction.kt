package unnamed

/**
 * A callable that is also a Supplier, adding flags for inline, external, operator and infix.
 */
public interface ReflectiveFunction<out R> : ReflectiveCallable<R>, Supplier<R> {
    public override val isSuspend: Boolean

    public val isInline: Boolean

    public val isExternal: Boolean

    public val isOperator: Boolean

    public val isInfix: Boolean
}
