/*
 * The chat files' other name for a provider of one instance: Dagger's (javax.inject) Provider.
 */
package unnamed

typealias InstanceProvider<T> = javax.inject.Provider<T>
