/*
 * Makes the spans of formatted markdown text.
 */
package unnamed

interface MarkdownSpanFactory {
    fun create(): MarkdownSpan = MarkdownSpan()

    /** The spans with links made by spanCreator; the factories name this call three ways. */
    fun createSpanner(spanCreator: SpanCreator): MarkdownSpan = MarkdownSpan(spanCreator)

    fun createWithSpanCreator(spanCreator: SpanCreator): MarkdownSpan = createSpanner(spanCreator)

    fun create(spanCreator: SpanCreator): MarkdownSpan = createWithSpanCreator(spanCreator)

    companion object {
        /** The graph's provider of the spans (given the markdown settings, which the spans don't read). */
        @JvmStatic
        fun create(@Suppress("UNUSED_PARAMETER") markdownConfig: Any?): dagger.internal.Provider<MarkdownSpan> =
            dagger.internal.Provider { object : MarkdownSpanFactory {}.create() }
    }
}
