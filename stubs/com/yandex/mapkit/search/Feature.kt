// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class Feature(
    val id: Any? = null,
    val value: Feature.VariantValue,
    val name: Any? = null,
    val aref: Any? = null
) {
    class VariantValue(
        val booleanValue: Feature.BooleanValue? = null,
        val textValue: Any? = null,
        val enumValue: List<Feature.FeatureEnumValue>? = null
    )

    class BooleanValue(
        val value: Any? = null
    )

    class FeatureEnumValue(
        val id: Any? = null,
        val name: Any? = null,
        val imageUrlTemplate: Any? = null
    )
}
