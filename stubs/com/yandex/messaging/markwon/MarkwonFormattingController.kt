// Stand-in for the maker's chat library (com.yandex.messaging.markwon): hands out the formatter
// and the span factory for markdown text.
package com.yandex.messaging.markwon

import unnamed.MarkdownSpanFactory
import unnamed.MarkwonFormatter

interface MarkwonFormattingController {
    fun formatter(): MarkwonFormatter
    fun markdownSpanFactory(): MarkdownSpanFactory

    /** The span factory under the names MarkdownSpanFactory2 (factory) and MarkdownSpanFactoryImpl (spanFactory) call. */
    fun factory(): MarkdownSpanFactory = markdownSpanFactory()

    fun spanFactory(): MarkdownSpanFactory = markdownSpanFactory()
}
