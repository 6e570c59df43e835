// Stand-in for the chat SDK's FeatureProvider (the rest of the maker's library): gives a feature's
// current toggle state on each get; FeaturesTogglesProvider is the same provider under the name
// MarkdownSpanFactoryImpl gives it.
package unnamed

fun interface FeatureProvider<T> {
    fun get(): T
}

typealias FeaturesTogglesProvider<T> = FeatureProvider<T>
