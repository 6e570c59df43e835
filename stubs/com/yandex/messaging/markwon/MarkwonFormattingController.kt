// Stand-in for the maker's chat library (com.yandex.messaging.markwon): hands out the formatter
// and the span factory for markdown text.
package com.yandex.messaging.markwon

import unnamed.MarkdownSpanFactory
import unnamed.MarkwonFormatter

interface MarkwonFormattingController {
    fun formatter(): MarkwonFormatter
    fun markdownSpanFactory(): MarkdownSpanFactory
}
