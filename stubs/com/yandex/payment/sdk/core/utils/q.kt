// Stand-in for the payment SDK's utilities (the maker's library), under its build's name: q(flag) is the flag, false when unset.
@file:JvmName("Utils")
package com.yandex.payment.sdk.core.utils

fun q(value: Boolean?): Boolean = value ?: false
