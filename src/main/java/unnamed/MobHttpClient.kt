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
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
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

/** The app's TLS setup for the module's clients, when it gives one. */
class RequestFactory(
    private val trustManager: X509TrustManager?,
    private val socketFactory: SSLSocketFactory?,
    private val proxyIpToHostProvider: MobProxyIpToHostProvider,
) : SslConfigurator {
    override fun createSslConfig() = SslConfig(socketFactory, trustManager)
}

interface SslConfigurator {
    fun createSslConfig(): SslConfig
}

class SslConfig(private val socketFactory: SSLSocketFactory?, private val trustManager: X509TrustManager?) {
    fun socketFactory() = socketFactory
    fun trustManager() = trustManager
}

/** The debug settings MobSdkClient uses by default: host names are checked. */
typealias DefaultDebugInfoProvider = MobDebugInfo

/** Resolves host names; as OkHttp's Dns it looks up through resolveHost. */
interface HostResolver : Dns {
    fun resolveHost(hostname: String): List<InetAddress>

    override fun lookup(hostname: String): List<InetAddress> = resolveHost(hostname)

    companion object {
        val DEFAULT = object : HostResolver {
            override fun resolveHost(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
        }
    }
}

interface DnsLookup

typealias MobDnsResolver = Dns
typealias NetworkInterceptor = Interceptor
typealias MobHostnameVerifier = HostnameVerifier

interface ClientBuilderFactory {
    fun create(): HttpClient.Builder
}

/** The module's client builder: OkHttp's builder under the setter names its files call. */
class HttpClient private constructor() {
    class Builder {
        private val builder = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)

        fun setHostnameVerifier(verifier: HostnameVerifier) = builder.hostnameVerifier(verifier)
        fun setDns(dns: Dns) = builder.dns(dns)
        fun addInterceptor(interceptor: Interceptor) = builder.addInterceptor(interceptor)
        fun addNetworkInterceptor(interceptor: Interceptor) = builder.addNetworkInterceptor(interceptor)
        fun setSslSocketFactory(socketFactory: SSLSocketFactory?, trustManager: X509TrustManager) =
            socketFactory?.let { builder.sslSocketFactory(it, trustManager) }

        fun setDispatcher(config: ConnectionPoolConfig) = apply { builder.dispatcher(config.dispatcher) }
        fun setTimeout(timeout: Long, unit: TimeUnit) =
            apply { builder.connectTimeout(timeout, unit).readTimeout(timeout, unit).writeTimeout(timeout, unit) }
        /** The interceptor writes each request and response line through its logger. */
        fun setLogging(interceptor: Interceptor, logger: HttpLoggingInterceptor.Logger) = apply { builder.addInterceptor(interceptor) }

        fun build(): OkHttpClient = builder.build()
    }
}

/** Every request of the module passes it; no rule of its own is given in the code. */
class MobRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

class StatisticsSource

/** A client of the mob module (ClientConfig in MobSdkClient; that name is the upload network's). */
internal class MobClientConfig(val clientCache: ResponseCache?, val clientBuilderFactory: OkHttpClientBuilderFactory) {
    val client: OkHttpClient by lazy { clientBuilderFactory.create().build() }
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
