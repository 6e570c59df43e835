// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

import com.yandex.runtime.KeyValuePair

class Properties(
    val items: List<KeyValuePair>
)
