/*
 * Builds DivDownloadCallbacks from a JSON object together with its parsed template. parse
 * resolves each callback list from the template and the raw data through JsonFieldResolver, using
 * the context's logger for reporting. Parsing failures surface as ParsingException.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div2.DivDownloadCallbacks
import com.yandex.div2.DivDownloadCallbacksTemplate
import com.yandex.div2.JsonParserComponent
import org.json.JSONObject

class DivDownloadCallbacksJsonParser(
    private val component: JsonParserComponent
) : TemplateResolver<JSONObject, DivDownloadCallbacksTemplate, DivDownloadCallbacks> {

    @Throws(ParsingException::class)
    override fun parse(
        context: ParsingContext,
        template: DivDownloadCallbacksTemplate,
        data: JSONObject
    ): DivDownloadCallbacks {
        val logger = context.logger
        // Both lists go through resolveOptionalList with the same component.w0() and
        // component.u0() arguments. They differ only in template field and JSON key: template.a
        // goes with "on_fail_actions" and template.b with "on_success_actions".
        return DivDownloadCallbacks(
            onFailActions = JsonFieldResolver.resolveOptionalList(
                context,
                logger,
                template.a,
                data,
                "on_fail_actions",
                component.w0(),
                component.u0()
            ),
            onSuccessActions = JsonFieldResolver.resolveOptionalList(
                context,
                logger,
                template.b,
                data,
                "on_success_actions",
                component.w0(),
                component.u0()
            )
        )
    }
}
