/*
 * Lists error kinds with fixed integer codes; ofRaw maps a code back and returns null for unknown
 * ones, such as 7.
 */
package ru.yandex.yx_antirobot.pigeon

/**
 * Мапинг сообщений
 */
enum class TypeError(val raw: Int) {
  FAILED_GENERATE_TOKEN(0),
  UNAVAILABLE_GENERATE_TOKE(1),
  SERVER_SIDE(2),
  UNAVAILABLE_SERVER(3),
  REQUEST_ENCODING(4),
  RESPONSE_DECODING(5),
  UNKNOWN(6);

  companion object {
    fun ofRaw(raw: Int): TypeError? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
