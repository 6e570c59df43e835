// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

import com.yandex.mapkit.Time

class TransportThreadAlert(
    val text: Any? = null,
    val closed: TransportThreadAlert.Closed? = null,
    val closedUntil: TransportThreadAlert.ClosedUntil? = null,
    val lastTrip: TransportThreadAlert.LastTrip? = null
) {
    class Closed(
        val dummy: Any? = null
    )

    class ClosedUntil(
        val time: Time
    )

    class LastTrip(
        val time: Time
    )
}
