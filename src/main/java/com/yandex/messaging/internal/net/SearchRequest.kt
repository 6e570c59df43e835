/*
 * Runs the "search" API call. createRequest builds the request from the params, and parse turns
 * the response into SearchData. The outcome reaches the data callback through onSuccess or
 * onError, and the optional tracker brackets both request start and parsing.
 */
package com.yandex.messaging.internal.net

import com.yandex.messaging.core.net.entities.SearchData
import com.yandex.messaging.core.net.entities.SearchParams
import unnamed.ApiCallTracker
import unnamed.ApiRequest
import unnamed.ApiResult
import unnamed.HttpRequest
import unnamed.HttpResponse
import unnamed.ResponseParser

class SearchRequest internal constructor(
    private val tracker: ApiCallTracker?,
    private val calls: AuthorizedApiCalls,
    private val params: SearchParams,
    private val callback: AuthorizedApiCalls.DataCallback<SearchData>
) : ApiRequest<SearchData>() {
    override fun createRequest(): HttpRequest.HttpRequestBuilder {
        // The tracker is nullable; without one, no timing events are reported.
        tracker?.onRequestStart()
        val api = AuthorizedApiCalls.getApi(calls)
        return api.buildRequest("search", params)
    }

    override fun parse(response: HttpResponse): ApiResult<SearchData> {
        tracker?.onParseStart()
        val result = ResponseParser.parse(AuthorizedApiCalls.getApi(calls), "search", SearchData::class.java, response)
        tracker?.onParseEnd()
        return result
    }

    override fun onSuccess(result: SearchData) {
        callback.onSuccess(result)
    }

    override fun onError(error: ApiResult.Error): Boolean {
        // The callback receives the error cause first, and the base class's Boolean is then
        // returned unchanged.
        callback.onError(error.cause)
        return super.onError(error)
    }
}
