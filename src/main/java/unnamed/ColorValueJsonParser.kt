/*
 * Turns a ColorValue template plus its JSON data into a ColorValue. The single "value" field is
 * resolved as a color expression, and the result is wrapped as the ColorValue's only argument.
 */
package unnamed

import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingException
import com.yandex.div2.ColorValue
import com.yandex.div2.ColorValueTemplate
import com.yandex.div2.JsonParserComponent
import org.json.JSONObject

class ColorValueJsonParser(
    private val component: JsonParserComponent,
) : TemplateResolver<JSONObject, ColorValueTemplate, ColorValue> {

    @Throws(ParsingException::class)
    override fun parse(context: ParsingContext, template: ColorValueTemplate, data: JSONObject): ColorValue {
        // Reads the "value" key of data, with template.a passed alongside it; STRING_TO_COLOR_INT
        // turns the raw string into a color int under the color type helper.
        val value = resolveExpression(
            context, context.logger, template.a, data, "value", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT
        )
        return ColorValue(value)
    }
}
