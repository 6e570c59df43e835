/*
 * Reads one field of a template from JSON. A present value must have the expected type (else a
 * ParsingException); a missing one takes the parent's value when overriding is allowed. A required
 * field that is still missing is an error; an optional one is null.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

object JsonFieldReader {
    inline fun <reified T : Any> readField(
        context: ParsingContext, logger: ParsingErrorLogger, json: JSONObject, key: String,
        allowOverride: Boolean, parentValue: T?,
    ): T = readOptionalField(context, logger, json, key, allowOverride, parentValue)
        ?: throw ParsingException("Value for key '$key' is missing")

    inline fun <reified T : Any> readOptionalField(
        context: ParsingContext, logger: ParsingErrorLogger, json: JSONObject, key: String,
        allowOverride: Boolean, parentValue: T?,
    ): T? = readFieldWithConverter(context, logger, json, key, allowOverride, parentValue) { raw: T -> raw }

    inline fun <reified R : Any, T : Any> readFieldWithConverter(
        context: ParsingContext, logger: ParsingErrorLogger, json: JSONObject, key: String,
        allowOverride: Boolean, parentValue: T?, converter: (R) -> T?,
    ): T? {
        if (!json.has(key)) return if (allowOverride) parentValue else null
        val raw = json.get(key) as? R ?: throw ParsingException("Value for key '$key' has a wrong type: ${json.get(key)}")
        return converter(raw) ?: throw ParsingException("Value '$raw' for key '$key' is not valid")
    }
}
