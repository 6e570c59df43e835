// Stand-in for the chat SDK's FlowUseCase (the rest of the maker's library): a use case whose result is a flow.
package unnamed

import kotlinx.coroutines.flow.Flow

interface FlowUseCase<P, R> {
    fun execute(params: P): Flow<R>

    operator fun invoke(params: P): Flow<R> = execute(params)
}
