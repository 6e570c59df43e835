// Stand-in for the chat SDK's DownloadTrackerFactory (the rest of the maker's library): a provider that makes DownloadTracker.
package unnamed

import dagger.internal.Provider

class DownloadTrackerFactory private constructor() : Provider<DownloadTracker> {
    override fun get(): DownloadTracker = DownloadTracker()

    companion object {
        @JvmStatic
        fun create() = DownloadTrackerFactory()
    }
}
