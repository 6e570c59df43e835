/*
 * Pushes request parameters for one endpoint to the Dart side. start first sends any cached
 * parameters, then collects the parameter flow and forwards every new value, and stop cancels that
 * collection. Each forward runs in its own coroutine, reading headers, query items and
 * metricaParameters from the proxy and passing them to sendParameters on the binder.
 */
package ru.yandex.yx_mob.pigeon

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.Dispatcher
import unnamed.MobProvider
import unnamed.RequestParametersProxy
import unnamed.ScopeHolder
import kotlinx.coroutines.launch

internal class RequestParametersProvider(
    private val endpointId: String,
    private val requestParametersProviderBinder: RequestParametersProviderBinder,
    private val dispatcher: Dispatcher,
    private val mobProvider: MobProvider,
) {

    /**
     * Flow collection runs under this holder so stop can cancel it; start activates it before
     * launchJob.
     */
    private val scopeHolder = ScopeHolder({ dispatcher })
    /**
     * Sends are launched in this separate scope, which stop does not cancel, so a send already
     * launched is not cut off by stop.
     */
    private val coroutineScope = MainScope()

    fun start() {
        // The cached map is keyed by endpoint id; if nothing is cached for endpointId, no initial
        // send happens and the first value comes from the flow.
        val initialProxy = mobProvider.parametersStore().cachedParameters(endpointId)[endpointId]
        if (initialProxy != null) {
            notify(proxy = initialProxy)
        }

        scopeHolder.activate()
        scopeHolder.launchJob {
            // collectLatest would drop work for an older value when a newer one arrives, but
            // notify only launches and returns; emissions lacking endpointId are skipped.
            mobProvider.parametersStore().asParametersFlow(endpointId)
                .collectLatest { proxies ->
                    proxies[endpointId]?.let { proxy ->
                        notify(proxy = proxy)
                    }
                }
        }
    }

    fun stop() {
        scopeHolder.cancel()
    }

    private fun notify(proxy: RequestParametersProxy) {
        coroutineScope.launch {
            val headers = proxy.headers()
            val metricaParameters = proxy.metricaParameters()
            // Query items are converted to a map to fit the Map<String, String> parameter of
            // sendParameters.
            val queryItems = proxy.query().items().toMap()
            requestParametersProviderBinder.sendParameters(
                endpointIdArg = endpointId,
                additionalHeadersArg = headers,
                additionalQueryItemsArg = queryItems,
                additionalMetricaParametersArg = metricaParameters,
            ) {
                // The delivery result is ignored.
            }
        }
    }
}
