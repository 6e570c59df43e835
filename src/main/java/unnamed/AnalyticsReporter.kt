/*
 * Reports analytics events; AuthOperationTag sends one key-value pair.
 */
package unnamed

interface AnalyticsReporter {
    fun reportEvent(name: String, key: String, value: Any?)
}
