/*
 * The app's own device performance class, sent lowercased ("low", "average", "high").
 */
package ru.yandex.yx_appmetrica

enum class PerformanceClass { LOW, AVERAGE, HIGH }
