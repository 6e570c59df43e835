// Stand-in for the chat SDK's SimpleFlowUseCase (the rest of the maker's library): a use case whose
// result is the flow that run makes, collected on the dispatcher it was built with.
package com.yandex.messaging.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class SimpleFlowUseCase<P, R>(private val workerDispatcher: CoroutineDispatcher) {
    protected abstract fun run(params: P): Flow<R>

    fun execute(params: P): Flow<R> = run(params).flowOn(workerDispatcher)
}
