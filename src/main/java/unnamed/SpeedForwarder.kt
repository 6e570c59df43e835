/*
 * The speed being forwarded (m/s) for whoever listens; null is sent as an empty value and means
 * the speed is unknown.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.yandex.taxi.common.optional.Optional

object SpeedForwarder {
    private val speeds = PublishSubject.create<Optional<Double>>().toSerialized()

    fun emit(speed: Double?) = speeds.onNext(Optional.ofNullable(speed))

    fun observe(): Observable<Optional<Double>> = speeds
}
