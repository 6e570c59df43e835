/*
 * A failed RFCOMM connect; the message names the step that failed.
 */
package com.example.yx_obd.bluetooth

import java.io.IOException

class BluetoothConnectionException(message: String, cause: Throwable) : IOException(message, cause)
