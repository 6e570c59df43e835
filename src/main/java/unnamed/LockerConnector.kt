/*
 * The locker link under the client: listens for the locker (scan, then connect), and runs the
 * characteristic reads and writes of the session, challenge and shipment steps.
 */
package unnamed

import ru.torteza.boxbot.boxboxbluetoot.model.RequestResult

interface LockerConnector {
    fun setListener(progressCallback: BoxLockerApi.ProgressCallback?)
    fun reset(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    /** Reads the locker's id and courier challenge; the third argument is the session id. */
    fun getPostamatId(callback: TriFunction<Int, RequestResult<ByteArray>, String?, Unit>)
    fun readName(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    fun readOperationChallenge(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    fun writeSessionKey(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    fun writeLoadShipmentToken(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    fun readLoadShipment(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    fun writeReturnShipmentToken(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
    fun readReturnShipment(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>)
}
