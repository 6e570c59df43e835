// Stand-in for the chat SDK's SimpleFlowUseCase (the rest of the maker's library): a use case whose
// result is the flow that run makes, collected on the dispatcher it was built with (observe collects it there
// for a listener).
package com.yandex.messaging.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class SimpleFlowUseCase<P, R>(private val workerDispatcher: CoroutineDispatcher) {
    protected abstract fun run(params: P): Flow<R>

    fun execute(params: P): Flow<R> = run(params).flowOn(workerDispatcher)

    /** Tells the listener each value until the returned disposable is disposed. */
    fun observe(params: P, listener: unnamed.ValueListener<R>): unnamed.Disposable {
        val job = kotlinx.coroutines.CoroutineScope(workerDispatcher).launch { execute(params).collect(listener::onValue) }
        return unnamed.Disposable { job.cancel() }
    }
}
