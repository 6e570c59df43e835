// Stand-in for the chat SDK's AnalyticsImpl (the rest of the maker's library): the graph's analytics, reporting through the reporter it is given.
package unnamed

class AnalyticsImpl(reporter: AnalyticsReporter) : AnalyticsReporter(reporter.context, reporter.hostAnalytics), Analytics
