/*
 * Serves proxy selections to callers. Dependencies are built lazily from the external components
 * on first use, and init passes them to the initializer. The flow variant waits for the
 * initializer's proxy check before it streams, while the synchronous variant reads at once with a
 * fallback.
 */
package com.yandex.mob

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import unnamed.MobComponents
import unnamed.MobDependencies
import unnamed.MobProcess
import unnamed.ProxyInfo
import unnamed.SuspendingFlow
import kotlin.LazyThreadSafetyMode

class MobMainProcess(externalDependencies: MobComponents) : MobProcess {

    private val dependencies: MobDependencies by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobMainDependenciesConstructor(
            externalDependencies
        )
    }

    private val initializer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MobMainInitializer() }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun selectedProxyFlow(vararg apiName: String): SuspendingFlow<Map<String, ProxyInfo>> {
        val ready = flow {
            initializer
                .initialized
                .await()
            emit(Unit)
        }
        // The ready flow emits exactly one Unit, so flatMapMerge just switches to the use case's
        // flow once the check completes.
        return ready.flatMapMerge { dependencies.selectedProxyUseCase.invokeFlow(*apiName) }
    }

    override fun selectedProxies(vararg apiName: String): Map<String, ProxyInfo> {
        return dependencies.selectedProxyUseCase.invokeOrFallback(*apiName)
    }

    override fun init() {
        initializer.initialize(dependencies)
    }

}
