/*
 * Small helpers of the location plugin: channel arguments as maps and numbers, Optional helpers,
 * one replaceable subscription, a disposable of several, a channel call as a Single, and Android
 * location measurements that only newer Android versions carry.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.yandex.taxi.common.optional.Optional

/**
 * Unchecked cast: null throws NullPointerException and a non-map throws ClassCastException. Key
 * and value types are not checked here.
 */
@Suppress("UNCHECKED_CAST")
fun Any?.toArgumentMap(): Map<String, Any?> = this as Map<String, Any?>

/**
 * Anything that is not a map, null included, gives an empty map.
 */
fun Any?.toOptionalArgumentMap(): Map<String, Any?> = (this as? Map<*, *>)?.toArgumentMap() ?: emptyMap()

fun Any.asMap(): Map<*, *> = this as Map<*, *>

fun toFloatValue(value: Any): Float = (value as Number).toFloat()

/**
 * null gives 0, and a non-number throws ClassCastException. Fractions are truncated, so 2.9 gives
 * 2.
 */
fun toLongValue(value: Any?): Long = (value as Number?)?.toLong() ?: 0L

/**
 * wrap and toOptional are the same conversion, as are unwrap and toNullable. null gives an empty
 * Optional.
 */
fun <T> T?.wrap(): Optional<T> = Optional.ofNullable(this)
fun <T> T?.toOptional(): Optional<T> = Optional.ofNullable(this)
fun <T> Optional<T>.unwrap(): T? = orNull()
fun <T> Optional<T>.toNullable(): T? = orNull()
fun <T> Optional<T>.orNull(): T? = orNull()

object ArgUtils {
    // Only an actual Boolean counts; null, the string "true" or 1 all give false.
    fun asBoolean(value: Any?): Boolean = value as? Boolean ?: false
}

/**
 * Holds at most one subscription. set disposes the previous one before keeping the new one, so
 * set(null) just disposes the current one.
 */
class Subscriptions {
    private var current: Disposable? = null

    @Synchronized
    fun set(disposable: Disposable?) {
        current?.dispose()
        current = disposable
    }
}

class CombinedDisposable(private vararg val parts: Disposable) : Disposable {
    /**
     * Disposes each part in order. isDisposed is true only once every part is disposed, which
     * includes the case of no parts at all.
     */
    override fun dispose() = parts.forEach { it.dispose() }
    override fun isDisposed() = parts.all { it.isDisposed }
}

object PermissionHelper {
    fun checkSelfPermission(context: Context, permission: String): Int =
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PackageManager.PERMISSION_GRANTED
        else PackageManager.PERMISSION_DENIED
}

/** A call to Dart as a Single of its reply (an empty Optional for null); errors fail it. */
object MethodChannelCalls {
    /**
     * Nothing is sent to Dart until subscription, and each subscription makes its own call.
     */
    fun invokeMethod(channel: MethodChannel, method: String, arguments: Any?): Single<Optional<Any?>> =
        Single.create { emitter ->
            channel.invokeMethod(method, arguments, object : MethodChannel.Result {
                override fun success(result: Any?) = emitter.onSuccess(Optional.ofNullable(result))
                // tryOnError skips delivery when the subscriber has already disposed, and .let {}
                // makes the override return Unit. Example: method "load" with code "E1" and a null
                // message fails with "load: E1 null".
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    emitter.tryOnError(IllegalStateException("$method: $errorCode $errorMessage")).let { }
                override fun notImplemented() = emitter.tryOnError(UnsupportedOperationException(method)).let { }
            })
        }
}

fun MethodChannel.invokeMethod(method: String, arguments: Any?): Single<Optional<Any?>> =
    MethodChannelCalls.invokeMethod(this, method, arguments)

/**
 * These Location getters exist only from API 26 on, so callers check the SDK version before using
 * them.
 */
object LocationMeasurements {
    fun hasVerticalAccuracy(location: android.location.Location) = location.hasVerticalAccuracy()
    fun getVerticalAccuracy(location: android.location.Location) = location.verticalAccuracyMeters
    fun hasBearingAccuracy(location: android.location.Location) = location.hasBearingAccuracy()
    fun getBearingAccuracy(location: android.location.Location) = location.bearingAccuracyDegrees
    fun hasSpeedAccuracy(location: android.location.Location) = location.hasSpeedAccuracy()
    fun getSpeedAccuracy(location: android.location.Location) = location.speedAccuracyMetersPerSecond
}

/** Runs [block] on this scheduler. */
fun io.reactivex.Scheduler.post(block: () -> Unit) {
    // scheduleDirect runs block once, with no delay. The returned Disposable is dropped, so the
    // task can't be cancelled through this call.
    scheduleDirect(block)
}
