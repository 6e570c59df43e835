/*
 * Supplies a new formatter and the default markdown span factory on every call, and keeps no
 * state.
 */
package unnamed

import com.yandex.messaging.markwon.MarkwonFormattingController

class FormattingControllerImpl : MarkwonFormattingController {
    override fun formatter(): MarkwonFormatter = MarkwonFormatter()
    override fun markdownSpanFactory(): MarkdownSpanFactory = DefaultMarkdownSpanFactory()
}
