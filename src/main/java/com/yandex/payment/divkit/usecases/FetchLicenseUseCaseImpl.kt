/*
 * Builds the license card as DivData by tagging it for analytics as SBP_LICENSE and giving
 * loadUseCase a lambda that makes the raw DivJson. That lambda reads license.json through
 * assetReader on the dispatcher, writes localized strings into the first items of the first
 * state's div, and splits the edited root into templates and card.
 */
package com.yandex.payment.divkit.usecases

import com.yandex.div2.DivData
import com.yandex.payment.divkit.common.LoadUseCase
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AssetReader
import unnamed.DivAnalyticsParams
import unnamed.DivJson
import unnamed.FetchLicenseUseCase
import unnamed.ResIdProvider
import unnamed.ResourceProvider
import unnamed.ParsingEnvironment as of4
import unnamed.w14
import kotlin.coroutines.CoroutineContext

internal class FetchLicenseUseCaseImpl(
    private val assetReader: AssetReader,
    private val resourceProvider: ResourceProvider,
    private val loadUseCase: LoadUseCase,
    private val resIdProvider: ResIdProvider,
    private val dispatcher: CoroutineContext = w14.b()
) : FetchLicenseUseCase {

    override suspend fun fetch(parsingEnvironment: of4): DivData {
        val analyticsParams = DivAnalyticsParams(DivCardForAnalytics.SBP_LICENSE)
        return loadUseCase.load(parsingEnvironment, analyticsParams) { createFromPredefine() }
    }

    /** Loads the bundled license card and fills its first items with localized strings. */
    private suspend fun createFromPredefine(): DivJson {
        // Reading and editing run on the dispatcher; each getJSONObject or getJSONArray call
        // throws JSONException if its key or index is missing.
        val rawCard = withContext(dispatcher) {
            val rootJson = assetReader.readJson(FILE_NAME)
            val cardJson = rootJson.getJSONObject("card")
            val stateJson = cardJson.getJSONArray("states").getJSONObject(0)
            val divJson = stateJson.getJSONObject("div")
            val divItemsJson: JSONArray = divJson.getJSONArray("items")

            for (index in 0 until divItemsJson.length()) {
                // Entries that are not JSON objects are skipped and keep their slot, so an item's
                // position alone decides which string it gets.
                val div = divItemsJson.get(index) as? JSONObject ?: continue
                // Index 0 sets "text", 1 and 2 set "body" and skip the shared put, 3 sets "title";
                // in a five-item list only items 0 to 3 change.
                val (key, value) = when (index) {
                    0 -> "text" to resourceProvider.getString(resIdProvider.textResId())
                    1 -> {
                        div.put("body", resourceProvider.getString(resIdProvider.firstBodyResId()))
                        continue
                    }
                    2 -> {
                        div.put("body", resourceProvider.getString(resIdProvider.secondBodyResId()))
                        continue
                    }
                    3 -> "title" to resourceProvider.getString(resIdProvider.titleResId())
                    else -> continue
                }
                div.put(key, value)
            }
            rootJson
        }
        // Both parts come from the same edited root, so the card carries the injected strings.
        return DivJson(rawCard.getJSONObject("templates"), rawCard.getJSONObject("card"))
    }

    companion object {
        private const val FILE_NAME = "license.json"
    }
}
