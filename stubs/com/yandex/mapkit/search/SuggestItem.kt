// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.SpannableString
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.KeyValuePair

class SuggestItem(
    val title: SpannableString,
    val subtitle: SpannableString? = null,
    val tags: Any? = null,
    val searchText: Any? = null,
    val displayText: Any? = null,
    val uri: String? = null,
    val isOffline: Any? = null,
    val isWordItem: Any? = null,
    val properties: List<KeyValuePair>,
    val distance: LocalizedValue? = null,
    val center: Point? = null,
    val action: Action? = null,
) {
    enum class Action { SEARCH, SUBSTITUTE }
}
