/*
 * Receiver of the mob SDK's analytics events, supplied by the app through Dependencies.
 */
package unnamed

interface EventsReporter
