// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): finds the
// web URLs in a text (Android's Patterns.WEB_URL), each with its range, span type 1 (a link) and URI.
package com.yandex.messaging.internal.parsing

import android.net.Uri
import android.util.Patterns

object ParseUtils {
    class UrlSpan(val start: Int, val end: Int, val type: Int, val uri: Uri)

    fun findUrls(text: String?): List<UrlSpan> {
        if (text == null) return emptyList()
        val matcher = Patterns.WEB_URL.matcher(text)
        val spans = mutableListOf<UrlSpan>()
        while (matcher.find()) {
            val url = matcher.group()
            val uri = Uri.parse(if (url.contains("://")) url else "https://$url")
            spans.add(UrlSpan(matcher.start(), matcher.end(), 1, uri))
        }
        return spans
    }
}
