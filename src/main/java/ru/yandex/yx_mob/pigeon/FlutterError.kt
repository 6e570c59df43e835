/*
 * Throwable carrying an error code, message and details received from Dart.
 */
package ru.yandex.yx_mob.pigeon

class FlutterError (
  val code: String,
  override val message: String?,
  val details: Any?
  ) : Throwable()
