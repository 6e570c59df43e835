/*
 * The context for reading the fields of a template: the same logger and override rule.
 */
package unnamed

object ParserContextFactory {
    fun create(context: ParsingContext): ParsingContext = ParsingContext(context.logger, context.allowOverride)
}
