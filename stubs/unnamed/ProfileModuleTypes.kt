// Stand-in for the chat SDK's profile-scope types (the rest of the maker's library) that the
// profile module binds or builds: each keeps what it is given.
package unnamed

import android.os.Handler
import com.squareup.moshi.Moshi

interface AnalyticsTracker
interface AuthorizedCallbacks
interface CacheWatcher
interface EventDispatcher
class EventDispatcherImpl : EventDispatcher
interface ExperimentsDatabase
interface SessionTracker
class SessionTrackerImpl : SessionTracker
class OnlineStatusSourceImpl : OnlineStatusSource
class EnvironmentTypeMap
class ProtoSerializer
typealias ProfileScope = com.yandex.messaging.internal.authorized.ProfileScope

/** Passes cursors through unchanged (no debug cursors in this build). */
class DebugCursorController : CursorWrapperProvider {
    override fun wrap(cursor: android.database.Cursor) = cursor
}

fun interface FeatureToggle {
    fun isEnabled(): Boolean
}

fun interface LazyInstance<T> {
    fun get(): T
}

interface HttpCall {
    interface Factory
}

class ThreadDispatcher(val handler: Handler, val name: String)

object HandlerDispatchers {
    fun create(handler: Handler, name: String) = ThreadDispatcher(handler, name)
}

interface OnlineStatusReporter

object NoOpOnlineStatusReporter : OnlineStatusReporter

class OnlineReporter(
    val environmentTypeMap: EnvironmentTypeMap,
    val httpCallFactory: HttpCall.Factory,
    val proto: ProtoSerializer,
    val moshi: Moshi,
    val userAgent: String,
    val featureFlags: Set<String>,
    val hostEnvironmentProvider: () -> String,
)

/** The session's real-time metrics: it keeps the durations it is told. */
class RtmReporter {
    val durations = ArrayList<Long>()

    fun reportDuration(micros: Long) {
        durations += micros
    }
}
