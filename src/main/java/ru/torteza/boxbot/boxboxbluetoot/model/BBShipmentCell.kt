/*
 * Holds one signed shipment-cell request, naming its stage, shipment item, locker and cell, and
 * marked as delivery or extract.
 */
package ru.torteza.boxbot.boxboxbluetoot.model

class BBShipmentCell(
    val type: Type,
    val idStage: Long,
    val idShipmentItem: Long,
    val lockerId: Int,
    val cellId: Int,
    val sign: ByteArray
) {
    companion object {
        enum class Type(private val type: Int) {
            DELIVERY(0), EXTRACT(1)
        }
    }
}
