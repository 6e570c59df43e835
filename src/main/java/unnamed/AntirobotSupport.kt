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
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import ru.yandex.mt.antirobot.ServerException
import ru.yandex.yx_antirobot.pigeon.TypeError

object DispatcherProvider {
    val background: CoroutineDispatcher = Dispatchers.IO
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
