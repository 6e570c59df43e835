// The standard TLS host-name check (OkHttp's), as one shared instance.
package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

class DefaultHostnameVerifier private constructor() : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession) = OkHostnameVerifier.verify(hostname, session)

    companion object {
        @JvmField
        val INSTANCE = DefaultHostnameVerifier()
    }
}
