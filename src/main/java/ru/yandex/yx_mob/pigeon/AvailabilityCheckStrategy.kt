/*
 * Maps integer wire values to availability-check strategies; fromRaw returns null for any unknown
 * value.
 */
package ru.yandex.yx_mob.pigeon

enum class AvailabilityCheckStrategy(val raw: Int) {
  ACTIVEANDFIRST(0),
  FIRSTSECONDNEXT(1),
  ALL(2);

  companion object {
    fun fromRaw(raw: Int): AvailabilityCheckStrategy? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
