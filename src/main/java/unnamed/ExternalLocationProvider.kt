/*
 * Takes locations pushed from Dart (emitExternalLocation) and streams them into the SDK.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.yandex.taxi.locationsdk.core.api.Location

/**
 * send and observe form one pipe, so each location passed to send goes to whoever is observing at
 * that moment.
 */
interface ExternalLocationProvider {
    fun send(location: Location.InputLocation.ExternalLocation)
    fun observe(): Observable<Location.InputLocation.ExternalLocation>
}

class ExternalLocationProviderImpl : ExternalLocationProvider {
    /**
     * A PublishSubject keeps nothing, so a location sent before anyone subscribes is lost and a
     * new observer sees only later ones.
     */
    private val subject = PublishSubject.create<Location.InputLocation.ExternalLocation>()
    override fun send(location: Location.InputLocation.ExternalLocation) = subject.onNext(location)
    override fun observe(): Observable<Location.InputLocation.ExternalLocation> = subject
}
