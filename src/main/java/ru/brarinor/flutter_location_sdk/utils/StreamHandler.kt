/*
 * An event channel's stream handler over an Rx stream: while Dart listens, each item goes out
 * mapped, on the main thread; an error ends the stream with an error event.
 */
package ru.brarinor.flutter_location_sdk.utils

import io.flutter.plugin.common.EventChannel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StreamHandler<T : Any>(
    private val source: Observable<T>,
    private val mapper: (T) -> Any?,
) : EventChannel.StreamHandler {
    private var subscription: Disposable? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        subscription?.dispose()
        subscription = source.map { listOf(mapper(it)) }.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { events.success(it[0]) },
            { events.error(it.javaClass.simpleName, it.message, null) },
        )
    }

    override fun onCancel(arguments: Any?) {
        subscription?.dispose()
        subscription = null
    }
}

fun <T : Any> Observable<T>.toStreamHandler(mapper: (T) -> Any? = { it }) = StreamHandler(this, mapper)
