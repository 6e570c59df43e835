/*
 * Answers a command with EULA texts keyed by their string keys, plus an appType flag. It chooses
 * the keys, maps each to a TextKey and asks the EULA support object for that text. It replaces
 * non-breaking spaces with plain ones and writes the non-null texts into a JSON object. The result
 * is then wrapped as a success or failure outcome.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.SlothEulaSupport
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandValue
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.data.CommandData
import com.yandex.passport.sloth.data.SlothParams
import unnamed.CommandOutcome
import unnamed.filterValuesNotNull
import unnamed.putString

internal class GetCustomEulaStringsCommandPerformer(private val slothEulaSupport: SlothEulaSupport) :
    CommandPerformer<CommandData> {
    override suspend fun performCommand(
        params: SlothParams,
        commandData: CommandData
    ): CommandOutcome<CommandValue, CommandError> {
        val allKeys = SlothEulaSupport.TextKey.allKeys()
        // Only the requested keys that are known; all known keys when none were requested
        val keys = commandData.keys()?.intersect(allKeys) ?: allKeys
        val result = JSONObjectResult {
            // Keys with no matching TextKey, and texts that come back null, are dropped by the two
            // filterValuesNotNull steps.
            keys.associateWith { SlothEulaSupport.TextKey.fromKey(it) }
                .filterValuesNotNull()
                .mapValues { (_, value) ->
                    val text = slothEulaSupport.getEulaText(value)
                    text.normalizeSpaces()
                }
                .filterValuesNotNull()
                .forEach { (key, value) -> putString(key, value) }
            // appType is written even when no text survives the filters.
            putString("appType", if (slothEulaSupport.isTaxi) "taxi" else "default")
        }
        return when (result) {
            is CommandValue -> CommandOutcome.Success(result)
            is CommandError -> CommandOutcome.Failure(result)
            else -> throw IllegalStateException(
                "$result is neither ${CommandError::class} nor ${CommandValue::class}".toString()
            )
        }
    }

    private fun String?.normalizeSpaces(): String? {
        // Unicode nbsp
        return this?.replace("\u00a0", " ")
            // Non-breaking space code
            ?.replace("&#160;", " ")
    }

}
