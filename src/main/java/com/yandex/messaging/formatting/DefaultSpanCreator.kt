/*
 * Turns URLs in formatted message text into clickable spans that hand the tapped Uri to the
 * messenger's URI handler, while GUIDs get a bare object.
 */
package com.yandex.messaging.formatting

import android.net.Uri
import unnamed.ClickActionSpan
import unnamed.MessengerUriHandler
import unnamed.SpanCreator

class DefaultSpanCreator(
    private val messengerUriHandler: MessengerUriHandler,
) : SpanCreator {

    override fun createUrlSpan(uri: Uri): Any? {
        return ClickActionSpan {
            messengerUriHandler.handleUri(uri, null)
        }
    }

    override fun createGuidSpan(guid: String): Any? {
        return Any()
    }
}
