/*
 * Moshi-serialized span of a message: character range, flags and a URI string.
 */
package com.yandex.messaging.formatting

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageSpan(
    @Json(name = "start") val start: Int,
    @Json(name = "end") val end: Int,
    @Json(name = "flags") val flags: Int,
    @Json(name = "uri") val strUri: String,
) {
    /**
     * Declared in the body, so it is parsed per instance and left out of equals, hashCode and copy
     * parameters.
     */
    val uri: Uri = Uri.parse(strUri)
}
