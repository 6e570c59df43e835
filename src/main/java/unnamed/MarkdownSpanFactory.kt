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
}
