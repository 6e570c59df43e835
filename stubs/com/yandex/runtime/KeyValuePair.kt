// Stand-in for the Yandex runtime (runtime): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.runtime

class KeyValuePair(
    val key: String,
    val value: String
)
