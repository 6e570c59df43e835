/*
 * Describes a GET to v2/feature_flags with URL encoding, adding the application name and user uuid
 * as headers on top of the base request headers.
 */
package unnamed

import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.h

class FeatureFlagsRequest(
    private val appName: String,
    private val uuid: String,
) : BaseNetworkRequest() {

    override fun path() = "v2/feature_flags"

    override fun method() = NetworkMethod.get

    override fun encoding(): RequestEncoding = UrlEncoding()

    override fun headers(): h {
        return super.headers()
            .w("X-SDK-Application", appName)
            .w("X-USER-UUID", uuid)
    }

}
