// Stand-in for the Yandex MapKit SDK (mapkit): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit

class SpannableString(
    val text: Any? = null,
    val spans: List<SpannableString.Span>
) {
    class Span(
        val begin: Any? = null,
        val end: Any? = null
    )
}
