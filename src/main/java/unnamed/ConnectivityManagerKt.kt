/*
 * Exposes the manager's activeNetwork property as a function; null when there is no active
 * network.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

public fun ConnectivityManager.activeNetwork(): Network? = activeNetwork
