/*
 * The outcome of one locker request: a result code (0 means success) and the payload, if any.
 */
package ru.torteza.boxbot.boxboxbluetoot.model

class RequestResult<T>(val code: Int = 0, val data: T? = null)
