/*
 * Builds a new HttpClient.Builder on each call, with the given hostname verifier, DNS and a
 * MobRequestInterceptor, plus optional SSL and an optional network interceptor.
 */
package unnamed

internal class OkHttpClientBuilderFactory(
    private val sslConfigurator: SslConfigurator,
    private val extraInterceptor: NetworkInterceptor?,
    private val mobDns: MobDns,
    private val hostnameVerifier: MobHostnameVerifier
) : ClientBuilderFactory {
    override fun create(): HttpClient.Builder = HttpClient.Builder().apply {
        setHostnameVerifier(hostnameVerifier)
        setDns(mobDns)
        addInterceptor(MobRequestInterceptor())

        val sslConfig = sslConfigurator.createSslConfig()
        val sslSocketFactory = sslConfig.socketFactory()
        val trustManager = sslConfig.trustManager()
        // The custom SSL socket factory is applied only when the config supplies a trust manager;
        // otherwise no socket factory is set.
        if (trustManager != null) {
            setSslSocketFactory(sslSocketFactory, trustManager)
        }

        // Added as a network interceptor, after the request interceptor above.
        if (extraInterceptor != null) {
            addNetworkInterceptor(extraInterceptor)
        }
    }
}
