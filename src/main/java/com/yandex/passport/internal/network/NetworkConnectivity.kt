/*
 * Publishes whether the device has a connected network as an observable Boolean. The private
 * constructor leaves create as the only way to get an instance, and it returns the callback-based
 * subclass. That subclass registers a network callback only while it is observed and unregisters
 * it when observation stops. Every callback event re-reads the state of the active network and
 * publishes it.
 */
package com.yandex.passport.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import unnamed.ObservableData

/**
 * Observable value that tells whether the network is connected.
 */
open class NetworkConnectivity private constructor(
    private val context: Context
) : ObservableData<Boolean>() {

    protected val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private class CallbackNetworkConnectivity(
        context: Context
    ) : NetworkConnectivity(context) {

        private val request = NetworkRequest.Builder().build()

        /**
         * Each event ignores its network argument and re-reads the active network. Losing a
         * secondary network still reports true while another one stays connected.
         */
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                value = isNetworkConnected
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                value = isNetworkConnected
            }

            override fun onUnavailable() {
                super.onUnavailable()
                value = isNetworkConnected
            }
        }

        /**
         * Publishes the current state at once, so observers get a value without waiting for a
         * callback.
         */
        override fun onActive() {
            connectivityManager.registerNetworkCallback(request, callback)
            value = isNetworkConnected
        }

        override fun onInactive() {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    /**
     * False when there is no active network.
     */
    protected val isNetworkConnected: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    companion object {
        @JvmStatic
        fun create(context: Context): NetworkConnectivity {
            return CallbackNetworkConnectivity(context)
        }
    }
}
