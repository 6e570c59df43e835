// Stand-in for the sign-in library's web-flow commands (a sign-in service is not rebuilt here):
// a method that the web page calls, what performs it, and the JSON value or error it answers.
package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject
import unnamed.CommandOutcome

enum class SlothMethod { GetCustomEulaStrings }

interface CommandPerformer<D> {
    suspend fun performCommand(params: SlothParams, commandData: D): CommandOutcome<CommandValue, CommandError>
}

interface CommandValue

interface CommandError

open class JSONObjectResult(build: JSONObject.() -> Unit) : CommandValue {
    val json = JSONObject().apply(build)
}
