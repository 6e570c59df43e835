/*
 * Extension helpers on message entities: a file extension taken from the file name, notification
 * flags read from notificationBehaviour, and rebuilding URL spans for a message's text.
 */
package unnamed

import com.yandex.messaging.formatting.MessageSpan
import com.yandex.messaging.internal.entities.MediaFileMessageData
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.parsing.ParseUtils

import java.io.File

val MediaFileMessageData.fileExtension: String?
    get() = fileName?.let {
        // Takes the text after the last dot, so a name without a dot gives an empty string; a null
        // file name gives null.
        File(it).extension
    }

val MessageData.shouldIgnoreMute: Boolean
    get() = notificationBehaviour == 2

val MessageData.shouldSkipNotifications: Boolean
    get() = isSilent || notificationBehaviour == 1

fun MessageData.updateTextSpans(formatter: MarkdownSpan) {
    // Null or blank text clears the spans, so no spans remain from earlier text.
    if (text.isNullOrBlank()) {
        textSpans = null
        return
    }

    // URLs are searched in the formatter's output, so span offsets index the formatted text, not
    // the raw text.
    val cleanText = text?.let { formatter.format(it).toString() }

    val spans = mutableListOf<MessageSpan>()
    ParseUtils.findUrls(cleanText).forEach { urlSpan ->
        spans.add(MessageSpan(urlSpan.start, urlSpan.end, urlSpan.type, urlSpan.uri.toString()))
    }

    textSpans = spans
}
