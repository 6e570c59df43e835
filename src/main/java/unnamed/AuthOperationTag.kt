/*
 * Reports a tech_ignoring_auth_operation event that carries the given value under the key tag.
 */
package unnamed

infix fun AnalyticsReporter.tagAuthOperation(tag: String) {
    reportEvent("tech_ignoring_auth_operation", "tag", tag)
}
