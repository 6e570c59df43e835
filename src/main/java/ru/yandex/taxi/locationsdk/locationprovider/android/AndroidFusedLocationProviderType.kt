/*
 * Names the fused location backends a request can prefer: a mobile services client per vendor, or
 * the single OS LocationManager backend.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android

/**
 * Preferred provider of main location updates flow.
 */
sealed interface AndroidFusedLocationProviderType {

    enum class MobileServicesClient : AndroidFusedLocationProviderType {
        Google, Huawei
    }

    /**
     * Single-instance class.
     * Fused location provider of the OS [android.location.LocationManager].
     */
    data object LocationManagerType : AndroidFusedLocationProviderType {

        override fun toString(): String = "LocationManager"
    }
}
