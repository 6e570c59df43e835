/*
 * Builds a locker client for a transport; Bluetooth LE is the only one.
 */
package ru.torteza.boxbot.boxboxbluetoot.client

import android.content.Context
import ru.torteza.boxbot.boxboxbluetoot.client.impl.ClientType
import ru.torteza.boxbot.boxboxbluetoot.client.impl.bt.LockerClientImpl
import unnamed.BbConfig
import unnamed.BoxLockerApi

class LockerFactory {
    enum class Type { BLUETOOTH }

    companion object {
        fun create(context: Context, type: Type, clientType: ClientType, config: BbConfig): BoxLockerApi =
            when (type) {
                Type.BLUETOOTH -> LockerClientImpl(context, clientType, config)
            }
    }
}
