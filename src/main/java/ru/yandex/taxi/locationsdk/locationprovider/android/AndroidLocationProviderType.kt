/*
 * Names which native provider a location request targets.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android

/**
 * Location provider types - same as [LocationManager] has.
 */
enum class AndroidLocationProviderType {
    GPS, NETWORK, PASSIVE, FUSED
}
