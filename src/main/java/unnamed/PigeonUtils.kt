/*
 * Pigeon's reply helpers for the yx_mob and yx_antirobot channels (their files call it PigeonUtils,
 * PigeonErrors and a top-level wrapError): an exception becomes the error reply
 * [code, message, details], and a Flutter API whose reply is missing gets a channel error.
 */
package unnamed

import android.util.Log

object PigeonUtils {
    fun wrapError(exception: Throwable): List<Any?> = when (exception) {
        is ru.yandex.yx_mob.pigeon.FlutterError -> listOf(exception.code, exception.message, exception.details)
        is ru.yandex.yx_antirobot.pigeon.FlutterError -> listOf(exception.code, exception.message, exception.details)
        else -> listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
        )
    }

    fun createConnectionError(channelName: String): Throwable =
        ru.yandex.yx_mob.pigeon.FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
}

typealias PigeonErrors = PigeonUtils

fun wrapError(exception: Throwable): List<Any?> = PigeonUtils.wrapError(exception)
