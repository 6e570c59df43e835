/*
 * Maps each client role to the byte code the locker connector is built with.
 */
package ru.torteza.boxbot.boxboxbluetoot.client.impl

enum class ClientType(private val type: Byte) {
    CLIENT(1),
    COURIER(2);

    fun getType() = type
}
