/*
 * Receiver of the mob SDK's analytics events, supplied by the app through Dependencies.
 */
package unnamed

interface EventsReporter {
    fun report(name: String, params: Map<String, Any?>)
}
