/*
 * Resolves a value V from its template T and the JSON data D.
 */
package unnamed

fun interface TemplateResolver<D, T, V> {
    fun parse(context: ParsingContext, template: T, data: D): V
}
