/*
 * The span factory that FormattingControllerImpl hands out.
 */
package unnamed

class DefaultMarkdownSpanFactory : MarkdownSpanFactory
