// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class Transport(
    val line: Line,
    val transports: List<Transport.TransportThread>
) {
    class TransportThread(
        val thread: Thread,
        val isRecommended: Any? = null,
        val alerts: List<TransportThreadAlert>,
        val alternateDepartureStop: Stop? = null,
        val boardingOptions: BoardingOptions? = null
    )
}
