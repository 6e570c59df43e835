/*
 * Suspending ad requests that take the same request, query parameters and headers. One returns an
 * AdResponse, the other NotificationsData, both wrapped in UiState, and each uses a different
 * bidder-token source.
 */
package unnamed

import com.yandex.mob.api.model.AdResponse
import com.yandex.mob.api.model.ApiRequest

interface AdRequestSource {

    suspend fun requestAd(
        apiRequest: ApiRequest,
        queryParams: MobQueryParams,
        headers: ComposedHeaders,
        updateParams: UpdateParams
    ): UiState<AdResponse>

    suspend fun fetchNotifications(
        mobApiRequest: ApiRequest,
        queryParams: MobQueryParams,
        headers: ComposedHeaders,
        callback: ResponseCallback
    ): NetworkResponse
}
