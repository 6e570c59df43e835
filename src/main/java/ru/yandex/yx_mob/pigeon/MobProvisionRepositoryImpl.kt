/*
 * Runs ad collection for one MobProvider and passes every ad-state update to the observer binder.
 * setup stores the provider, resets the scope and starts a collection that follows the endpoint
 * list from the holder. Each emitted map of proxies goes to notify, which reads a config id and
 * calls the observer on the main scope. setup must run before notify or resolveConfigId, because
 * both read the lateinit provider.
 */
package ru.yandex.yx_mob.pigeon

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.Dispatcher
import unnamed.ManagedScope
import unnamed.MobProvider
import unnamed.MobProxy
import unnamed.SupportedEndpointsHolder
import unnamed.toPigeonAd

class MobProvisionRepositoryImpl(
    private val mobProvisionRepositoryObserver: MOBProvisionRepositoryObserverBinder,
    private val supportedEndpointsHolder: SupportedEndpointsHolder,
    private val dispatcher: Dispatcher,
) {

    private lateinit var mobProvider: MobProvider

    private val scope = ManagedScope({ dispatcher })
    private val coroutineScope = MainScope()

    fun setup(mobProvider: MobProvider) {
        this.mobProvider = mobProvider

        val mob = mobProvider.getMob()

        scope.reset()
        scope.launch {

            // flatMapLatest drops the ads flow of the old endpoint list whenever the holder emits
            // a new list. onStart requests an update for the new endpoints before their flow is
            // collected.
            supportedEndpointsHolder.getEndpoints().flatMapLatest {

                val endpoints = it.toTypedArray()
                mob.getAdsFlow(*endpoints).onStart { mob.updateAds(*endpoints) }
            }.collectLatest { state ->

                notify(state)
            }
        }
    }

    fun dispose() {
        scope.cancel()
    }

    private fun resolveConfigId(): String {
        val datasource = mobProvider.getMob().updateAds("mob")["mob"]
        val datasourceConfig = datasource?.configuration
        val supplyParams = datasourceConfig?.supplyParams
        val supplyParamsMap = supplyParams?.toMap()
        // Falls back to a fixed id when any link in the chain is null or the map has no mobcf key.
        return supplyParamsMap?.get("mobcf") ?: "unknown_config_id"
    }

    private fun notify(proxies: Map<String, MobProxy>) {
        coroutineScope.launch {
            mobProvisionRepositoryObserver.didUpdateEndpointProvision(
                configIdArg = resolveConfigId(),
                endpointsArg = proxies.map { (key, proxy) ->
                    key to proxy.ad.toPigeonAd()
                }.toMap(),
            ) {}
        }
    }

}
