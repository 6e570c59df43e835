// Stand-in for the chat SDK's ValueProvider and ComponentFactory (the rest of the maker's library):
// Dagger's Provider under the names the DI factories (OngoingMeetingProvider) give it.
package unnamed

import dagger.internal.Provider

fun interface ValueProvider<T> : Provider<T>

fun interface ComponentFactory<T> : Provider<T>
