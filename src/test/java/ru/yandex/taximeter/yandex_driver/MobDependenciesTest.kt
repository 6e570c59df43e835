/*
 * Checks that registering MobDependencies turns the registry's location provider into a bridge to
 * the location SDK. A location published there comes out of the provider as a latitude and
 * longitude pair.
 */
package ru.yandex.taximeter.yandex_driver

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.yandex.taxi.locationsdk.core.api.Location
import unnamed.DependencyRegistry

@RunWith(RobolectricTestRunner::class)
class MobDependenciesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun registeredLocationProviderGivesTheSdkLocation() {
        DependencyRegistry.register(MobDependencies(app.applicationContext))
        val locations = DependencyRegistry.dependencies.locationProvider.observeLocation()

        // The location is published before collecting starts, so the flow must hand the latest
        // location to a late collector for first() to return.
        LocationSdkExternalApi.get().publish(Location.OutputLocation(55.75, 37.62))

        assertEquals(55.75 to 37.62, runBlocking { locations.first() })
    }
}
