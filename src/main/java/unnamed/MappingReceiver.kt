/*
 * Receiver that feeds each incoming Intent through the mapper and emits the result on the
 * subscription's emitter.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.ObservableEmitter

internal class MappingReceiver<T : Any>(
    private val mapper: (Intent) -> T,
    private val emitter: ObservableEmitter<T>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Mapping runs inside onReceive, on the thread the receiver was registered for.
        emitter.onNext(mapper(intent))
    }
}
