// Stand-in for the chat SDK's FeatureProvider (the rest of the maker's library): hands out a part of the SDK when it is asked for.
package unnamed

fun interface FeatureProvider<T> {
    fun get(): T
}
