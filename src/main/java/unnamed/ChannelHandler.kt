/*
 * A holder of one shared map object (map view, navigation, layer...): the plugin hands the same
 * holder to several handlers, d sets the value and get reads it (it throws while nothing is set).
 */
package unnamed

open class ChannelHandler<T : Any> {
    private var value: T? = null

    fun d(value: T) {
        this.value = value
    }

    fun get(): T = checkNotNull(value) { "${javaClass.simpleName} holds nothing yet" }
}
