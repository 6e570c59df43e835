/*
 * A value whose changes can be observed.
 */
package unnamed

interface ObservableValue<T> {
    val value: T
}
