/*
 * Event kinds that a listener matches against the data type string.
 */
package com.yandex.messaging.miniapps.js

enum class ChannelEventType(val value: String) {
    Null(""),

    Notify("notify"),

    SetHeight("setHeight"),

    Commit("commit")
}
