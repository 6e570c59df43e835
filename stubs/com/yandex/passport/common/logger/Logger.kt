// Stand-in for the sign-in library's logger (a sign-in service is not rebuilt here): messages go
// to android.util.Log while it is enabled.
package com.yandex.passport.common.logger

import android.util.Log

enum class LogLevel(val priority: Int) { DEBUG(Log.DEBUG), INFO(Log.INFO), ERROR(Log.ERROR) }

object Logger {
    var enabled = true

    fun isEnabled() = enabled

    fun log(level: LogLevel, tag: String?, message: String, error: Throwable? = null) {
        Log.println(level.priority, tag ?: "Passport", message + (error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
