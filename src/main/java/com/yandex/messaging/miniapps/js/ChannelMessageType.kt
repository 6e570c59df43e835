/*
 * Message kinds on the JS channel, each with its wire string.
 */
package com.yandex.messaging.miniapps.js

enum class ChannelMessageType(val value: String) {
    Registration("registration"),
    Request("request"),
    Response("response")
}
