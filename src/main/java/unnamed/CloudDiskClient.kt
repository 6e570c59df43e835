/*
 * Keeps a Moshi instance and a base url builder for the cloud disk API, using https under
 * v1/disk/, and starts request builders from a given url.
 */
package unnamed

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.Request

public class CloudDiskClient(private val moshi: Moshi) {

    private val baseUrlBuilder: HttpUrl.Builder =
        HttpUrl.Builder()
            .scheme("https")
            .host("cloud-api.yandex.net")
            .addPathSegments("v1/disk/")

    public fun urlBuilder(url: String): Request.Builder =
        Request.Builder().url(url)

    public companion object
}
