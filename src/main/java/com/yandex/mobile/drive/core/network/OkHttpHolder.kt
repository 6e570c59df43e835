/*
 * Supplies one shared HTTP client: the override when it is set, otherwise a default client built
 * lazily on first use with at most 8 concurrent requests, a 40-second timeout and logging.
 */
package com.yandex.mobile.drive.core.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import unnamed.ConnectionPoolConfig
import unnamed.HttpClient
import unnamed.LogSink
import unnamed.createSink
import unnamed.createSource

object OkHttpHolder {

    private var overrideClient: OkHttpClient? = null

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build only one client.
     */
    private val defaultClientLazy = lazy {
        val log = createSink(LogSink())
        HttpClient.Builder().setDispatcher(ConnectionPoolConfig().apply {
            setMaxRequests(8)
        })
            .setTimeout(40, TimeUnit.SECONDS)
            .setLogging(createSource(log), log)
            .build()
    }
    private val defaultClient by defaultClientLazy

    val client: OkHttpClient
        get() = overrideClient ?: defaultClient

}
