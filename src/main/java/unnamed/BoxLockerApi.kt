/*
 * Describes the contract for a Bluetooth parcel locker client. It covers connecting, sending a
 * shipment cell, registering a device and reading locker info. Results arrive through callbacks
 * that carry an Int alongside a RequestResult, and a listener can be attached for other events.
 */
package unnamed

import java.io.IOException
import java.security.cert.CertificateException
import ru.torteza.boxbot.boxboxbluetoot.exception.PkiException
import ru.torteza.boxbot.boxboxbluetoot.model.BBLockerInfo
import ru.torteza.boxbot.boxboxbluetoot.model.BBShipmentCell
import ru.torteza.boxbot.boxboxbluetoot.model.RequestResult

interface BoxLockerApi {
    fun setListener(listener: LogListener?)
    fun connect(callback: (Int, RequestResult<Void>) -> Unit)
    fun sendShipmentCell(
        shipmentCell: BBShipmentCell,
        progressCallback: (Int, RequestResult<Void>) -> Unit
    )
    /**
     * Besides reporting through the callback, the call may fail at once with an I/O, certificate
     * or PKI exception, which callers must catch.
     */
    @Throws(IOException::class, CertificateException::class, PkiException::class)
    fun registerDevice(
        registration: String,
        sn: String,
        decommissionDate: String,
        isSendAll: Boolean,
        progressCallback: (Int, RequestResult<Void>) -> Unit
    )

    fun requestLockerInfo(callback: (Int, RequestResult<BBLockerInfo>) -> Unit)

    /**
     * Returns raw bytes held by the implementation, or null.
     */
    fun getRawData(): ByteArray?

    interface ProgressCallback {
        fun onScanStateChanged(state: Int)
    }
}
