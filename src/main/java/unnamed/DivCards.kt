/*
 * A div card's JSON (its templates and card), the analytics parameters it is loaded with, the
 * use case that fetches the SBP licence card, the ids of its strings, and where assets and strings
 * are read from.
 */
package unnamed

import android.content.Context
import com.yandex.div2.DivData
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import org.json.JSONObject

class DivJson(val templates: JSONObject, val card: JSONObject)

class DivAnalyticsParams(val card: DivCardForAnalytics)

interface FetchLicenseUseCase {
    suspend fun fetch(parsingEnvironment: ParsingEnvironment): DivData
}

interface ResIdProvider {
    fun textResId(): Int
    fun firstBodyResId(): Int
    fun secondBodyResId(): Int
    fun titleResId(): Int
}

class ResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}

