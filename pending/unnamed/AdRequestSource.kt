/*
 * Suspending ad requests that take the same request, query parameters and headers. One returns an
 * AdResponse, the other NotificationsData, both wrapped in UiState, and each uses a different
 * bidder-token source.
 */
package unnamed

import com.yandex.mob.api.model.AdResponse
import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.model.NotificationsData

interface AdRequestSource {

    suspend fun requestAd(
        adRequest: ApiRequest,
        mobQueryParams: MobQueryParams,
        composedHeaders: ComposedHeaders,
        bidderTokenProvider: BidderTokenProvider
    ): UiState<AdResponse>

    suspend fun requestAdInfo(
        adRequest: ApiRequest,
        mobQueryParams: MobQueryParams,
        composedHeaders: ComposedHeaders,
        mobBidderTokenLoader: MobBidderTokenLoader
    ): UiState<NotificationsData>
}
