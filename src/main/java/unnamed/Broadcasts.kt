/*
 * Exposes broadcasts as an RxJava Observable. Each subscription registers its own MappingReceiver
 * for the filter; the receiver maps every Intent and emits the result. Disposing the subscription
 * unregisters that receiver, and nothing here completes the stream.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

fun <T : Any> Context.observeBroadcasts(
    intentFilter: IntentFilter,
    exported: Boolean,
    mapper: (Intent) -> T
): Observable<T> {
    return Observable.create { emitter ->
        registerBroadcastReceiver(intentFilter, exported, mapper, emitter)
    }
}

private fun <T : Any> Context.registerBroadcastReceiver(
    intentFilter: IntentFilter,
    exported: Boolean,
    mapper: (Intent) -> T,
    emitter: ObservableEmitter<T>
) {
    val context = this

    val receiver = MappingReceiver(mapper, emitter)

    // From API 33 the overload that takes an exported or not-exported flag is used. On older
    // releases the two-argument overload is called and exported has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val receiverFlag = if (exported) {
            Context.RECEIVER_EXPORTED
        } else {
            Context.RECEIVER_NOT_EXPORTED
        }
        context.registerReceiver(
            receiver,
            intentFilter,
            receiverFlag
        )
    } else {
        context.registerReceiver(
            receiver,
            intentFilter
        )
    }

    // Runs when the subscriber disposes, so each registration is paired with exactly one
    // unregister call.
    emitter.setCancellable { context.unregisterBroadcastReceiver(receiver) }
}

private fun Context.unregisterBroadcastReceiver(
    receiver: MappingReceiver<out Any>
) {
    unregisterReceiver(receiver)
}
