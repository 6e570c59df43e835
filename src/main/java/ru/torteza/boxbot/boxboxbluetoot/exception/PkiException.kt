/*
 * Exception carrying either an error message or an underlying cause.
 */
package ru.torteza.boxbot.boxboxbluetoot.exception

class PkiException : Exception {
    constructor(error: String) : super(error)
    constructor(cause: Throwable) : super(cause)
}
