/*
 * Groups an address, a proxy and a socket address into one value, with equality and hashing over
 * all three, so routes can be compared and used as keys in hashed collections. hasHttpProxy is
 * true only when address.k() is non-null and the proxy type is HTTP.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

class ConnectionRoute(address: Address, proxy: Proxy, socketAddress: InetSocketAddress) {
    val address: Address
    val proxy: Proxy
    val socketAddress: InetSocketAddress

    init {
        this.address = address
        this.proxy = proxy
        this.socketAddress = socketAddress
    }

    fun hasHttpProxy(): Boolean {
        return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP
    }

    override fun equals(obj: Any?): Boolean {
        return obj is ConnectionRoute &&
                obj.address == address &&
                obj.proxy == proxy &&
                obj.socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        // Combines the three fields with the 17/31 scheme, which stays consistent with equals.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the socket address is printed, so routes that differ only by proxy look the same
        // here.
        return "Route{$socketAddress}"
    }
}
