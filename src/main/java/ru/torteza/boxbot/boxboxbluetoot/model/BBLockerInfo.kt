/*
 * What a scan found: the connection state code, and once connected the locker's id, its name and
 * the client token (session id) of the current session.
 */
package ru.torteza.boxbot.boxboxbluetoot.model

class BBLockerInfo(
    val connectState: Int,
    val postamatId: Long? = null,
    val postamatName: String? = null,
    val clientToken: String? = null
)
