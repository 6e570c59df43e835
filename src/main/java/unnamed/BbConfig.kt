/*
 * Scan and connection settings of the locker client (the handler's setConfig arguments, in that
 * order). The defaults scan at low latency for 10 s, reporting every match at once.
 */
package unnamed

import android.bluetooth.le.ScanSettings

class BbConfig(
    val scanMode: Int = ScanSettings.SCAN_MODE_LOW_LATENCY,
    val callbackType: Int = ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
    val matchMode: Int = ScanSettings.MATCH_MODE_AGGRESSIVE,
    val numOfMatches: Int = ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT,
    val reportDelay: Long = 0,
    /** Scan period in milliseconds; the scan ends with state 3 when it runs out. */
    val scanTimeout: Long = 10_000,
    private val serviceDiscoveryDelayMs: Long = 600,
    private val retryAfterGattErrorDelayMs: Long = 1_000,
    private val gattCloseDelayMs: Long = 500,
    private val clearPendingActions: Boolean = false,
) {
    fun discoverDelay() = serviceDiscoveryDelayMs
    fun reconnectDelay() = retryAfterGattErrorDelayMs
    fun resetDelay() = gattCloseDelayMs
    fun shouldClearPending() = clearPendingActions
}
