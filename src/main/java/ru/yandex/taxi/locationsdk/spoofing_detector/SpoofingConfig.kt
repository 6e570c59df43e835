/*
 * The spoofing settings under the name the detectors' callers use.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector

typealias SpoofingConfig = SpoofingDetectorConfig
