/*
 * A message between the drive SDK and Dart: its type and its data as JSON text.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlutterMessageDto {
    var type: String? = null
    var data: String? = null
}
