/*
 * Holds one config of the SDK: set() replaces it (null clears), getConfig() reads it and
 * observe() streams it, starting with the current one.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.yandex.taxi.common.optional.Optional

interface ConfigProvider<T : Any> {
    fun set(config: T?)
    fun getConfig(): Optional<T>
    fun observe(): Observable<Optional<T>>
}

class ConfigProviderImpl<T : Any> : ConfigProvider<T> {
    private val subject = BehaviorSubject.createDefault(Optional.empty<T>())
    override fun set(config: T?) = subject.onNext(Optional.ofNullable(config))
    override fun getConfig(): Optional<T> = subject.value!!
    override fun observe(): Observable<Optional<T>> = subject
}
