package ru.yandex.yx_antirobot.pigeon

/**
 * Error class for custom error details exchanged with Flutter.
 * @property code The error code.
 * @property message The error message.
 * @property details The error details.
 */
class FlutterError (
  val code: String,

  override val message: String?,

  val details: Any?
) : Throwable()
