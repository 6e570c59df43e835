/*
 * Resolves a field of a value from its JSON data, falling back to the template's value: the raw
 * JSON value is converted, checked by the type helper and held as a constant expression. A
 * missing field without a template value, or a value that doesn't convert, is a ParsingException.
 * Expressions ("@{...}") are not evaluated here.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
fun <R, T : Any> resolveExpression(
    context: ParsingContext, logger: ParsingErrorLogger, templateValue: Expression<T>?, data: JSONObject,
    key: String, typeHelper: TypeHelper<T>, converter: (R) -> T?,
): Expression<T> {
    if (!data.has(key)) return templateValue ?: throw ParsingException("Value for key '$key' is missing")
    val raw = data.get(key)
    @Suppress("UNCHECKED_CAST")
    val value = (raw as? R)?.let { runCatching { converter(it) }.getOrNull() }
    if (value == null || !typeHelper.isTypeValid(value)) throw ParsingException("Value '$raw' for key '$key' is not valid")
    return Expression.Constant(value)
}
