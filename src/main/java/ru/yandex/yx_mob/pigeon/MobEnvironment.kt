/*
 * Environment values sent in messages, keyed by integer; fromRaw yields null for unknown numbers.
 */
package ru.yandex.yx_mob.pigeon

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
enum class MobEnvironment(val raw: Int) {
  TEST(0),
  PROD(1);

  companion object {
    fun fromRaw(raw: Int): MobEnvironment? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
