/*
 * A ServerException subtype built from a message only, with no cause constructor.
 */
package ru.yandex.mt.antirobot

class ServerNonFunctionalException(message: String) : ServerException(message)
