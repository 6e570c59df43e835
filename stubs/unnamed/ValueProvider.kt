// Stand-in for the chat SDK's ValueProvider, ComponentFactory, DependencyProvider and
// DependencyFactory (the rest of the maker's library): Dagger's Provider under the names the DI
// factories (OngoingMeetingProvider, AttachmentsSelectionFactory) give it.
package unnamed

import dagger.internal.Provider

fun interface ValueProvider<T> : Provider<T>

fun interface ComponentFactory<T> : Provider<T>

fun interface DependencyProvider<T> : Provider<T>

fun interface DependencyFactory<T> : Provider<T>
