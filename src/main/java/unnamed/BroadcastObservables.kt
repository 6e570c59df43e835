/*
 * observeBroadcasts for RxJava 2 callers: each subscription registers a receiver for the actions
 * and emits every matching Intent; disposing unregisters it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable

object BroadcastObservables {
    fun observe(context: Context, actions: Array<String>, exported: Boolean): Observable<Intent> =
        Observable.create { emitter ->
            val filter = IntentFilter().apply { actions.forEach(::addAction) }
            val subscription = context.observeBroadcasts(filter, exported) { it }
                .subscribe(emitter::onNext, emitter::tryOnError)
            emitter.setCancellable { subscription.dispose() }
        }
}
