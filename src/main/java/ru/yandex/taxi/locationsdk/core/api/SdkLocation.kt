/*
 * Names the source type that spoofing checks of platform fixes are asked about.
 */
package ru.yandex.taxi.locationsdk.core.api

object SdkLocation {
    object Source {
        interface Type : LocationInputs.Input
    }
}
