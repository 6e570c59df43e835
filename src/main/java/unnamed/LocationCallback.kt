/*
 * Callback that receives one location value of generic type T.
 */
package unnamed

interface LocationCallback<T> {
    fun onLocation(location: T)
}
