// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the parsers of
// all div types, which each parser is given. Under their build names, the template resolver and
// the entity parser of an action (w0, u0), a percentage size (D5, B5) and a fixed size (v3, t3):
// a field the JSON lacks takes the template's value, a required one that neither gives fails.
package com.yandex.div2

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject
import unnamed.ParsingContext
import unnamed.TemplateResolver

class JsonParserComponent {
    private val action = TemplateResolver<JSONObject, DivActionTemplate, DivAction> { _, template, data ->
        DivAction(data.optString("log_id").ifEmpty { template.a } ?: missing("log_id"), data.optString("url").ifEmpty { template.b })
    }
    private val percentageSize = TemplateResolver<JSONObject, DivPercentageSizeTemplate, DivPercentageSize> { _, template, data ->
        DivPercentageSize(if (data.has("value")) Expression.Constant(data.getDouble("value")) else template.a ?: missing("value"))
    }
    private val fixedSize = TemplateResolver<JSONObject, DivFixedSizeTemplate, DivFixedSize> { _, template, data ->
        val unit = if (data.has("unit")) DivSizeUnit.valueOf(data.getString("unit").uppercase()) else template.a ?: DivSizeUnit.DP
        DivFixedSize(unit, if (data.has("value")) Expression.Constant(data.getLong("value")) else template.b ?: missing("value"))
    }

    fun w0(): Lazy<TemplateResolver<JSONObject, DivActionTemplate, DivAction>> = lazyOf(action)
    fun u0(): Lazy<(ParsingContext, JSONObject) -> DivAction> = lazyOf { context, data -> action.parse(context, DivActionTemplate(null, null), data) }
    fun D5(): Lazy<TemplateResolver<JSONObject, DivPercentageSizeTemplate, DivPercentageSize>> = lazyOf(percentageSize)
    fun B5(): Lazy<(ParsingContext, JSONObject) -> DivPercentageSize> = lazyOf { context, data -> percentageSize.parse(context, DivPercentageSizeTemplate(null), data) }
    fun v3(): Lazy<TemplateResolver<JSONObject, DivFixedSizeTemplate, DivFixedSize>> = lazyOf(fixedSize)
    fun t3(): Lazy<(ParsingContext, JSONObject) -> DivFixedSize> = lazyOf { context, data -> fixedSize.parse(context, DivFixedSizeTemplate(null, null), data) }

    private fun missing(key: String): Nothing = throw ParsingException("Value for key '$key' is missing")
}
