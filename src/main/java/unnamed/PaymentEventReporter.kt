/*
 * Reports payment screen events to analytics.
 */
package unnamed

class PaymentEventReporter
