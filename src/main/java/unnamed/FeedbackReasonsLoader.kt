/*
 * Loads feedback reasons on a logic looper and delivers them on the handler created with the
 * loader. Each request reads the locales, posts the API call to the logic thread, and the callback
 * re-posts the result back. Closing drops the listener at once and posts cancellation, so a result
 * already in flight is discarded.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.internal.entities.feedback.FeedbackReasonsData

class FeedbackReasonsLoader(
    private val context: Context,
    logicLooper: Looper,
    private val api: MessagingApi
) {
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the loader must be
     * created on a looper thread.
     */
    private val mainHandler = Handler()
    private val logicHandler = Handler(logicLooper)

    interface ReasonsListener {
        fun onReasonsLoaded(reasons: FeedbackReasonsData)
    }

    private inner class ReasonsRequest(
        private var listener: ReasonsListener?
    ) : Subscription {
        private var subscription: Cancelable? = null

        init {
            // The locales are read on the caller's thread before the hop, so the logic thread
            // never touches resources.
            val preferredLocales = ConfigurationLocales.getLocales(context.resources.configuration)
            logicHandler.post { subscribe(preferredLocales) }
        }

        private fun subscribe(preferredLocales: PreferredLocales) {
            subscription = api.getFeedbackReasons(preferredLocales, ReasonsCallback())
        }

        private fun cancelSubscription() {
            subscription?.cancel()
        }

        override fun close() {
            // The listener is nulled immediately on the closing thread, and deliverReasons then
            // does nothing even if cancellation has not yet run.
            listener = null
            logicHandler.post { cancelSubscription() }
        }

        private inner class ReasonsCallback : MessagingApi.FeedbackReasonsCallback {
            override fun onFeedbackReasons(reasons: FeedbackReasonsData) {
                mainHandler.post { deliverReasons(reasons) }
            }

            private fun deliverReasons(reasons: FeedbackReasonsData) {
                listener?.onReasonsLoaded(reasons)
            }
        }
    }

    fun requestReasons(listener: ReasonsListener): Subscription = ReasonsRequest(listener)
}
