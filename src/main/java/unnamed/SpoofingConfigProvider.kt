/*
 * The spoofing detector's config: the current one and its stream (empty Optional: none yet).
 * SpoofingConfigSource is the holder's form of it, streaming through observeConfig().
 */
package unnamed

import io.reactivex.Observable
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig

interface SpoofingConfigProvider {
    val config: SpoofingDetectorConfig?
    val stateObservable: Observable<Optional<SpoofingDetectorConfig>>
}

interface SpoofingConfigSource : SpoofingConfigProvider {
    fun observeConfig(): Observable<Optional<SpoofingDetectorConfig>>
    override val stateObservable: Observable<Optional<SpoofingDetectorConfig>> get() = observeConfig()
}
