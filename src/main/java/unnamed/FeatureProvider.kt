/*
 * The chat files' name for a provider of one instance: Dagger's (javax.inject) Provider.
 */
package unnamed

typealias FeatureProvider<T> = javax.inject.Provider<T>

/** MarkdownSpanFactoryImpl's name for the same provider. */
typealias FeaturesTogglesProvider<T> = FeatureProvider<T>
