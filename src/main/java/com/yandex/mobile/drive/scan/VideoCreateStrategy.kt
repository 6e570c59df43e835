/*
 * Lists video creation strategies with their raw names; Default has none.
 */
package com.yandex.mobile.drive.scan

enum class VideoCreateStrategy(
    val raw: String?
) {
    Default(null),
    VideoAndImage("camerax"),
    FFMpeg("ffmpeg"),
}
