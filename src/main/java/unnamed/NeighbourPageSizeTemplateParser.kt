/*
 * Deserializes a neighbour page size by resolving its one field, neighbour_page_width, from the
 * template and the JSON data through JsonFieldResolver with the context's logger, then wrapping the
 * resulting DivFixedSize. The result is built only after the resolve call returns, and the method
 * is declared to throw ParsingException.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div2.DivFixedSize
import com.yandex.div2.DivNeighbourPageSize
import com.yandex.div2.DivNeighbourPageSizeTemplate
import com.yandex.div2.JsonParserComponent
import org.json.JSONObject

class NeighbourPageSizeTemplateParser(
    private val component: JsonParserComponent
) : TemplateResolver<JSONObject, DivNeighbourPageSizeTemplate, DivNeighbourPageSize> {

    @Throws(ParsingException::class)
    override fun parse(
        context: ParsingContext,
        template: DivNeighbourPageSizeTemplate,
        data: JSONObject
    ): DivNeighbourPageSize {
        val neighbourPageWidth: DivFixedSize = JsonFieldResolver.resolve(
            context,
            context.logger,
            template.a,
            data,
            "neighbour_page_width",
            component.v3(),
            component.t3()
        )

        return DivNeighbourPageSize(neighbourPageWidth)
    }
}
