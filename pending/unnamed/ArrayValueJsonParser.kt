/*
 * Converts between JSON objects and ArrayValue: parse reads the "value" field as an expression
 * that must hold a JSON array, and serialize builds a new JSONObject from the "type"/"array" pair
 * and the value's field.
 */
package unnamed

import com.yandex.div.internal.parser.c
import com.yandex.div.internal.parser.d
import com.yandex.div.json.ParsingException
import com.yandex.div2.ArrayValue
import com.yandex.div2.JsonParserComponent
import org.json.JSONObject

class ArrayValueJsonParser(
    private val component: JsonParserComponent
) : DivTemplateDeserializer<JSONObject, ArrayValue>,
    JsonSerializer<ArrayValue> {

    /**
     * Declared to throw ParsingException, so Java callers must handle it.
     */
    @Throws(ParsingException::class)
    override fun parse(context: ParsingContext, data: JSONObject): ArrayValue {
        val value = JsonReader.readExpression(context, context.logger, data, "value", Type.TYPE_HELPER_JSON_ARRAY)
        return ArrayValue(value)
    }

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: ArrayValue): JSONObject {
        return JSONObject().apply {
            c("type", "array")
            d("value", value.a)
        }
    }
}
