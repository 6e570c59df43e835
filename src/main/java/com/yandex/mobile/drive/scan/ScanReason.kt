/*
 * Names why a scan runs; only Registration lets a selfie be skipped.
 */
package com.yandex.mobile.drive.scan

enum class ScanReason {
    Registration,
    Verification,
}
