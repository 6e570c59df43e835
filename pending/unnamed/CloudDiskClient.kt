/*
 * Keeps a Moshi instance and a base url builder for the cloud disk API, using https under
 * v1/disk/, and starts request builders from a given url.
 */
package unnamed

import com.squareup.moshi.Moshi

public class CloudDiskClient(private val moshi: Moshi) {

    private val baseUrlBuilder: HttpUrl.HttpUrlBuilder =
        HttpUrl.HttpUrlBuilder()
            .scheme("https")
            .host("cloud-api.yandex.net")
            .addPathSegments("v1/disk/")

    public fun urlBuilder(url: String): HttpRequest.HttpRequestBuilder =
        HttpRequest.HttpRequestBuilder().url(url)

    public companion object
}
