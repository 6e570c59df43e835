/*
 * Makes the spans of formatted markdown text.
 */
package unnamed

interface MarkdownSpanFactory
