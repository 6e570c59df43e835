/*
 * Declares an internal enum with exactly two constants, Activity and Engine.
 */
package ru.yandex.yx_platform_api

internal enum class AppLifecycleSource {
    Activity, Engine
}
