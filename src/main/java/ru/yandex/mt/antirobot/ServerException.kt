/*
 * Base runtime exception that carries either a message or an underlying cause.
 */
package ru.yandex.mt.antirobot

open class ServerException : RuntimeException {

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

}
