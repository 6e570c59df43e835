/*
 * Levels of the SDK's non-error log lines.
 */
package ru.yandex.taxi.locationsdk.core.api

enum class Level { VERBOSE, DEBUG, INFO, WARNING }
