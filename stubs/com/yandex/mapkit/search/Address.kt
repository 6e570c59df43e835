// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class Address(
    val formattedAddress: Any? = null,
    val additionalInfo: Any? = null,
    val postalCode: Any? = null,
    val countryCode: Any? = null,
    val components: List<Address.Component>
) {
    class Component(
        val name: Any? = null,
        val kinds: List<Any>
    )
}
