/*
 * Holds the Bluetooth LE UUID strings of the connector in three enums: info, client and courier.
 * Each enum has a SERVICE entry and then its characteristic entries. The scanner matches devices
 * against Info.SERVICE, and the operation factory builds its action keys from these strings, so
 * editing one changes both.
 */
package ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt

import java.util.UUID

/**
 * The private constructor means the class serves only as a namespace for the nested enums.
 */
class BtConstant private constructor() {

    enum class Info (val uuid: String){
        SERVICE ( "c1ce805b-78a9-49db-91d5-3da9ed950100"),
        POSTAMAT_STATE("c1ce805b-78a9-49db-91d5-3da9ed950120"),
        CLIENT_TYPE("c1ce805b-78a9-49db-91d5-3da9ed950130"),
        NAME("c1ce805b-78a9-49db-91d5-3da9ed950140"),
        INIT("c1ce805b-78a9-49db-91d5-3da9ed950150"),
        CLOSE("c1ce805b-78a9-49db-91d5-3da9ed950160");

       fun toUuid():UUID{
           return UUID.fromString(uuid)
       }
    }


    enum class Client (val uuid:String){
        SERVICE("c1ce805b-78a9-49db-91d5-3da9ed950200"),
        CHALLENGE ("c1ce805b-78a9-49db-91d5-3da9ed950210"),
        SHIPMENT("c1ce805b-78a9-49db-91d5-3da9ed950220"),
        /**
         * Shares its UUID with SHIPMENT; the factory tells the two apart only by the "read" or
         * "write" prefix of the key.
         */
        SHIPMENT_CODE("c1ce805b-78a9-49db-91d5-3da9ed950220");

        fun toUuid():UUID{
            return UUID.fromString(uuid)
        }
    }

    enum class  Courier (val uuid: String){
        SERVICE("c1ce805b-78a9-49db-91d5-3da9ed950300"),

        SESSION_KEY("c1ce805b-78a9-49db-91d5-3da9ed950310"),

        GET_OPERATION_CHALLENGE("c1ce805b-78a9-49db-91d5-3da9ed950320"),

        LOAD_SHIPMENT_OPERATION_TOKEN("c1ce805b-78a9-49db-91d5-3da9ed950330"),
        /**
         * Shares its UUID with LOAD_SHIPMENT_OPERATION_TOKEN, and the RETURN pair below works the
         * same way, so only the read/write prefix separates them.
         */
        LOAD_SHIPMENT_OPERATION("c1ce805b-78a9-49db-91d5-3da9ed950330"),

        RETURN_SHIPMENT_OPERATION_TOKEN("c1ce805b-78a9-49db-91d5-3da9ed950340"),
        RETURN_SHIPMENT_OPERATION("c1ce805b-78a9-49db-91d5-3da9ed950340");


        fun toUuid():UUID{
            return UUID.fromString(uuid)
        }
    }
}
