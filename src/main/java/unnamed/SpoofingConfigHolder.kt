/*
 * Keeps the latest spoofing config in a subject that starts with an empty Optional, so the config
 * getter and observers see no config until updateConfig runs. updateConfig converts each value to
 * an Optional before publishing it, and this includes null.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig as SpoofingConfig

class SpoofingConfigHolder : SpoofingConfigSource {
    private val subject: BehaviorSubject<Optional<SpoofingConfig>> = BehaviorSubject.createDefault(Optional.empty<SpoofingConfig>())

    override val config: SpoofingConfig?
        get() = subject.value?.let { Optionals.toNullable(it) }

    override fun observeConfig(): Observable<Optional<SpoofingConfig>> {
        return subject
    }

    fun updateConfig(spoofingConfig: SpoofingConfig?) {
        subject.onNext(Optionals.toOptional(spoofingConfig))
    }
}
