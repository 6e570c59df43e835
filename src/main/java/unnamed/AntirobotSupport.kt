/*
 * The anti-robot plugin's small helpers: its background dispatcher, its log, and the error type
 * that Dart gets for a failure.
 */
package unnamed

import android.util.Log
import com.google.android.play.core.integrity.IntegrityServiceException
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import ru.yandex.mt.antirobot.ServerException
import ru.yandex.yx_antirobot.pigeon.TypeError

/**
 * The chat SDK holds one as its threads (logic work on the main looper here, IO, workers, network);
 * the anti-robot plugin uses the shared background dispatcher.
 */
open class DispatcherProvider {
    open fun logic(): CoroutineDispatcher = Dispatchers.Main
    fun dispatcher(): CoroutineDispatcher = logic()
    val dispatcher: CoroutineDispatcher get() = logic()
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun background(): CoroutineDispatcher = background
    fun getWorker(): CoroutineDispatcher = Dispatchers.Default
    fun getNetwork(): CoroutineDispatcher = Dispatchers.IO
    fun scope(): CoroutineScope = CoroutineScope(SupervisorJob() + logic())

    /** Logic work runs on the main looper: a call from another thread fails the (debug) assertion. */
    fun checkThread() = Assertions.assertTrue(android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
    fun checkMainThread() = checkThread()

    companion object {
        val background: CoroutineDispatcher = Dispatchers.IO
    }
}

fun Any.logTag(): String = javaClass.simpleName

fun writeLog(tag: String, message: String) {
    Log.d(tag, message)
}

fun Throwable.toTypeError(): TypeError = when (this) {
    is IntegrityServiceException -> TypeError.FAILED_GENERATE_TOKEN
    is TimeoutException -> TypeError.UNAVAILABLE_GENERATE_TOKE
    is ServerException -> TypeError.SERVER_SIDE
    is IOException -> TypeError.UNAVAILABLE_SERVER
    is IllegalArgumentException -> TypeError.REQUEST_ENCODING
    is JSONException -> TypeError.RESPONSE_DECODING
    else -> TypeError.UNKNOWN
}
