/*
 * Names the client platform; toString returns the stored lowercase string.
 */
package com.yandex.xplat.payment.sdk

public enum class ClientPlatform(private val value: String) {
    android("android"),
    ios("ios");

    override fun toString(): String = value
}
