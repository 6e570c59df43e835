/*
 * A stack of values with pushing, scope peeking, array snapshot and clearing.
 */
package unnamed

interface ObjectStack<T> {

    fun push(value: T): T

    fun peekScope(): StackScope?

    fun toArray(): Array<T>

    fun clear()

}
