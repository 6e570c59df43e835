/*
 * Declares a generic callback that consumes one value inside a coroutine.
 */
package unnamed

typealias SuspendHandler<T> = kotlinx.coroutines.flow.FlowCollector<T>
