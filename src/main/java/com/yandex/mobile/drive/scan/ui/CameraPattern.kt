/*
 * The document outline a scan screen draws over the camera preview.
 */
package com.yandex.mobile.drive.scan.ui

enum class CameraPattern {
    Passport,
    License,
}
