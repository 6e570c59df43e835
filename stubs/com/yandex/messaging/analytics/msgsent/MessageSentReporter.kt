// Stand-in for the chat SDK's MessageSentReporter (the rest of the maker's library), a type the profile graph holds a provider of; the timeline's view holders make one per row
// from the SDK's analytics reporter.
package com.yandex.messaging.analytics.msgsent

@Suppress("unused")
class MessageSentReporter() {
    constructor(analyticsReporter: unnamed.AnalyticsReporter?) : this()
}
