/*
 * Runs the provider's component init at most once per instance, and later provisioning calls do
 * nothing.
 */
package unnamed

import ru.yandex.yx_mob.pigeon.MOBEndpointsProviderBinder

class MobEndpointsInitializer(
    private val mobProvider: MobProvider
) : MOBEndpointsProviderBinder {
    private var initialized = false

    override fun provisionEndpoints() {
        if (!initialized) {
            initialized = true
            mobProvider.provide().init()
        }
    }
}
