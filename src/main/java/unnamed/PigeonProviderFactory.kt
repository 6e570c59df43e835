/*
 * Keeps one RequestParametersProvider per endpoint id: a creates one, calls g on it and stores it,
 * b removes it and calls h, and clearProviders calls h on all of them.
 */
package unnamed

import ru.yandex.yx_mob.pigeon.RequestParametersProvider
import ru.yandex.yx_mob.pigeon.RequestParametersProviderBinder
import ru.yandex.yx_mob.pigeon.RequestParametersProviderFactory

class PigeonProviderFactory(
    private val requestParametersProviderBinder: RequestParametersProviderBinder,
    private val dispatcher: Dispatcher
) : RequestParametersProviderFactory {

    private val providers = mutableMapOf<String, RequestParametersProvider>()
    /**
     * Must be set through setMobProvider before a is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobProvider: MobProvider

    override fun create(endpointId: String) {
        providers[endpointId] = RequestParametersProvider(endpointId, requestParametersProviderBinder, dispatcher, mobProvider).apply {
            start()
        }
    }

    override fun dispose(endpointId: String) {
        // An unknown id is ignored.
        val provider = providers.remove(endpointId) ?: return
        provider.stop()
    }

    fun clearProviders() {
        providers.values.forEach { it.stop() }
        providers.clear()
    }

    fun setMobProvider(mobProvider: MobProvider) {
        this.mobProvider = mobProvider
    }
}
