/*
 * The mob module's HTTP layer: OkHttp clients built with the module's DNS fallback, hostname
 * verifier (SslHostnameVerifier), TLS setup and (for the data gateways) a metrics interceptor; a small response cache;
 * and the gateway and request-processor roles that the use cases call.
 */
package unnamed

import android.content.Context
import com.yandex.mob.MobProxyIpToHostProvider
import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.network.MobPing
import com.yandex.mob.params.RemoteNotificationAcknowledgement
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Starts the module's network scope; the metrics listener measures requests from its start. */
class MobHttpClient(private val context: Context, private val scopeDelegate: ScopeDelegate) {
    @Volatile
    var startedAtMillis: Long = 0
        private set

    fun start() {
        scopeDelegate.start()
        startedAtMillis = System.currentTimeMillis()
    }
}

/** At most [maxSize] entries, each kept for the expiration delay; the eldest goes first. */
class ResponseCache(private val maxSize: Int, expirationDelay: Long, expirationTimeUnit: TimeUnit) {
    private val expiryMillis = expirationTimeUnit.toMillis(expirationDelay)
    private val entries = object : LinkedHashMap<String, Pair<Long, Any>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pair<Long, Any>>) = size > maxSize
    }

    @Synchronized
    fun get(key: String, now: Long = System.currentTimeMillis()): Any? {
        val (time, value) = entries[key] ?: return null
        if (now - time > expiryMillis) {
            entries.remove(key)
            return null
        }
        return value
    }

    @Synchronized
    fun put(key: String, value: Any, now: Long = System.currentTimeMillis()) {
        entries[key] = now to value
    }
}

/** Builds the module's requests, and sets the app's TLS setup on clients when it gives one. */
class RequestFactory(
    private val trustManager: X509TrustManager?,
    private val socketFactory: SSLSocketFactory?,
    private val proxyIpToHostProvider: MobProxyIpToHostProvider,
) {
    fun configure(builder: OkHttpClient.Builder) {
        if (trustManager != null && socketFactory != null) builder.sslSocketFactory(socketFactory, trustManager)
    }

    fun request(baseUrl: String, path: String, query: MobQueryParams, headers: ComposedHeaders): Request.Builder {
        val url = (baseUrl.trimEnd('/') + path).toHttpUrl().newBuilder()
            .apply { query.items().forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        return Request.Builder().url(url).apply { headers.headers.forEach { (name, value) -> header(name, value) } }
    }
}

/** The debug settings MobSdkClient uses by default: host names are checked. */
typealias DefaultDebugInfoProvider = MobDebugInfo

/** The system's DNS, then the proxies' addresses for the API hosts they serve. */
class FallbackDnsResolver(private val proxies: Dns) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = try {
        Dns.SYSTEM.lookup(hostname)
    } catch (e: UnknownHostException) {
        proxies.lookup(hostname)
    }
}

class OkHttpClientBuilderFactory(
    val requestFactory: RequestFactory,
    private val interceptor: Interceptor?,
    private val dns: Dns,
    private val hostnameVerifier: HostnameVerifier,
) {
    fun create(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .dns(dns)
        .hostnameVerifier(hostnameVerifier)
        .apply { interceptor?.let { addInterceptor(it) } }
        .also { requestFactory.configure(it) }
        .build()
}

class StatisticsSource

/** A client of the mob module (ClientConfig in MobSdkClient; that name is the upload network's). */
class MobClientConfig(val clientCache: ResponseCache?, val clientBuilderFactory: OkHttpClientBuilderFactory) {
    val client: OkHttpClient by lazy { clientBuilderFactory.create() }
}

fun interface RequestMetricsListener {
    fun onRequest(url: String, code: Int?, durationMillis: Long)
}

class MetricsInterceptor(private val listener: RequestMetricsListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.currentTimeMillis()
        val url = chain.request().url.encodedPath
        return try {
            chain.proceed(chain.request()).also { listener.onRequest(url, it.code, System.currentTimeMillis() - start) }
        } catch (e: java.io.IOException) {
            listener.onRequest(url, null, System.currentTimeMillis() - start)
            throw e
        }
    }
}

interface ProxyGateway {
    suspend fun check(queryParams: MobQueryParams, headers: ComposedHeaders, request: ApiRequest): MobPing
}

interface RemoteNotificationsGateway {
    suspend fun sendAcknowledgement(
        endpointUrl: String,
        queryParams: MobQueryParams,
        headers: ComposedHeaders,
        body: RemoteNotificationAcknowledgement,
    ): NetworkResponse
}

interface NetworkRequestProcessor {
    suspend fun <T> process(request: suspend (ApiRequest, ComposedHeaders, MobQueryParams) -> UiState<T>): UiState<T>
    suspend fun execute(request: suspend (String, ComposedHeaders, MobQueryParams) -> NetworkResponse): NetworkResponse
}

interface MobNetworkRequestProcessor {
    suspend operator fun invoke(acquire: suspend (ApiRequest, ComposedHeaders, MobQueryParams) -> NetworkResponse): NetworkResponse
}
