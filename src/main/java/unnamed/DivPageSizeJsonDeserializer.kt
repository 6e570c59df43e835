/*
 * Builds a DivPageSize from JSON by resolving the "page_width" field against the template and the
 * parsing context. The resolver is given the template's a value and two parser-component members.
 * Its result is cast to DivPercentageSize before it is wrapped.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div2.DivPageSize
import com.yandex.div2.DivPageSizeTemplate
import com.yandex.div2.DivPercentageSize
import com.yandex.div2.JsonParserComponent

import org.json.JSONObject

class DivPageSizeJsonDeserializer(component: JsonParserComponent) :
    TemplateResolver<JSONObject, DivPageSizeTemplate, DivPageSize> {

    private val parserComponent: JsonParserComponent = component

    @Throws(ParsingException::class)
    override fun parse(context: ParsingContext, template: DivPageSizeTemplate, data: JSONObject): DivPageSize {
        // The cast with as throws ClassCastException if the resolver returns a value that is not a
        // DivPercentageSize.
        val size = JsonFieldResolver.resolve(
            context,
            context.logger,
            template.a,
            data,
            "page_width",
            parserComponent.D5(),
            parserComponent.B5()
        ) as DivPercentageSize
        return DivPageSize(size)
    }
}
