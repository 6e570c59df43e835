/*
 * Adapts SpoofingConfigProvider into per-detector inputs. The regions and service views are
 * lambdas that read the provider's current config on each call and return null while none is
 * loaded. The GNSS view maps the provider's state stream so that each emission carries only the
 * GNSS part.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector

import ru.yandex.taxi.common.optional.Optional
import io.reactivex.Observable
import unnamed.SpoofingConfigProvider

fun SpoofingConfigProvider.asRegionsConfigProvider(): () -> SpoofingDetectorConfig.RegionsConfig? =
    {
        config?.regionsConfig
    }

fun SpoofingConfigProvider.asServiceConfigProvider(): () -> SpoofingDetectorConfig.ServiceConfig? =
    {
        config?.serviceConfig
    }

fun SpoofingConfigProvider.gnssConfigObservable(): Observable<Optional<SpoofingDetectorConfig.GnssConfig>> =
    stateObservable.map { optional ->
        if (optional.isPresent()) {
            Optional.of(optional.value.gnssConfig)
        } else {
            Optional.nil()
        }
    }
