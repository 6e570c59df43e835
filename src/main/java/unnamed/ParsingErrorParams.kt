/*
 * Polling filter: parser errors whose code is listed are dropped (polling goes on) until such
 * errors have lasted maxDurationMillis without a success in between; then the error is let
 * through and ends the poll. Unlisted codes end it at once.
 */
package unnamed

import com.example.yx_obd.elm.terminal.async.AsyncElmTerminal

class ParsingErrorParams<T>(private val options: ParsingErrorConfig.Options) : AsyncElmTerminal.ResultFilter<T> {
    private var firstErrorAt: Long? = null

    @Synchronized
    override fun onSuccess(result: ElmCommandResult.Success<out T>) {
        firstErrorAt = null
    }

    @Synchronized
    override fun acceptError(error: ElmCommandResult.Error.Filterable): Boolean {
        if (error.code !in options.errorCodes) return true
        val now = System.currentTimeMillis()
        val since = firstErrorAt ?: now.also { firstErrorAt = it }
        return now - since >= options.maxDurationMillis
    }
}
