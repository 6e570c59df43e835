// Stand-in for the chat SDK's CoroutineJobsFactory (the rest of the maker's library): a provider that makes CoroutineJobs from what the providers give.
package unnamed

import dagger.internal.Provider

class CoroutineJobsFactory private constructor(
    private val a0: Provider<CoroutineDispatchers>,
) : Provider<CoroutineJobs> {
    override fun get(): CoroutineJobs = CoroutineJobs(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<CoroutineDispatchers>) = CoroutineJobsFactory(a0)
    }
}
