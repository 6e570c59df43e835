// Stand-in for the chat SDK's AppLifecycleTrackerFactory (the rest of the maker's library): a provider that makes AppLifecycleTracker.
package unnamed

import dagger.internal.Provider

class AppLifecycleTrackerFactory private constructor() : Provider<AppLifecycleTracker> {
    override fun get(): AppLifecycleTracker = AppLifecycleTracker()

    companion object {
        @JvmStatic
        fun create() = AppLifecycleTrackerFactory()
    }
}
