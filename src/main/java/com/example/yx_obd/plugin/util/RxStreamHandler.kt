/*
 * Bridges a Flutter event channel to an RxJava Flowable: each listen subscribes to a freshly
 * created stream and forwards items and errors to the sink, and cancel disposes every active
 * subscription.
 */
package com.example.yx_obd.plugin.util

import io.flutter.plugin.common.EventChannel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.yandex.taxi.common.optional.Optional

class RxStreamHandler(
    private val createObservable: () -> Observable<out Any>,
    private val errorMessage: String
): EventChannel.StreamHandler {

    private val subscriptions = CompositeDisposable()

    override fun onCancel(arguments: Any?) {
        // clear disposes the subscriptions but keeps the container usable, so a later onListen can
        // subscribe again.
        subscriptions.clear()
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        subscriptions +=
            createObservable()
                .subscribeBy(
                    onError = { events.error(
                        "yx_obd/error/stream",
                        errorMessage,
                        it.message)
                              },
                    onNext = { events.success(if (it is Optional<*>) it.orNull() else it) })
    }
}
