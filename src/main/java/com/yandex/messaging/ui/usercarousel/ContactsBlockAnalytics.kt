/*
 * Reports a "contacts block shown" event through an AnalyticsReporter, in three variants that
 * differ only in which parameters go with it. Each subclass implements reportShown and, if it
 * reports at all, hands a parameter map to the shared sendEvent, which fixes the event name.
 * Callers choose the behaviour by picking a subclass.
 */
package com.yandex.messaging.ui.usercarousel

import unnamed.AnalyticsReporter

private sealed class ContactsBlockAnalytics(
    private val analytics: AnalyticsReporter
) {
    /**
    This reporter requires a hint regarding the `position` of the chats list and the `source` of the contacts carousel that it is called from
     **/
    class ContactsBlockPositionAnalytics(
        analytics: AnalyticsReporter
    ) : ContactsBlockAnalytics(analytics) {

        override fun reportShown(position: Int, host: String) {
            // A negative position sends no event at all, rather than one without a position.
            if (position >= 0)
                sendEvent(
                    mapOf(
                        "source" to host,
                        "chatlist position" to position
                    )
                )
        }
    }

    /**
    This reporter only needs a hint regarding the `source` of the contacts carousel that it is called from
     **/
    class ContactsBlockSourceAnalytics(
        analytics: AnalyticsReporter
    ) : ContactsBlockAnalytics(analytics) {

        override fun reportShown(position: Int, host: String) {
            // The position argument is ignored here, so this event is sent for every call.
            sendEvent(
                mapOf(
                    "source" to host
                )
            )
        }
    }

    /**
    This reporter doesn't require anything to be reported (i.e. use if it's not wanted to report anything)
     **/
    class NoOpContactsBlockAnalytics(
        analytics: AnalyticsReporter
    ) : ContactsBlockAnalytics(analytics) {

        override fun reportShown(position: Int, host: String) {
            // NoOp
        }
    }

    /**
    Names of parameters of the event for the given subclass respectively
     *ContactsBlockPositionAnalytics* ["source", "chatlist position"]
     *ContactsBlockSourceAnalytics* ["source"]
     **/
    abstract fun reportShown(position: Int, host: String)

    /**
     * Every reporting variant passes through here, so all of them share one event name and differ
     * only in their parameter map.
     */
    protected fun sendEvent(params: Map<String, Any>) {
        analytics.reportEvent("contacts block shown", params)
    }
}
