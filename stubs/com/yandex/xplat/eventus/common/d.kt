// Stand-in for the xplat event library (the maker's library), under its build's names: an event, b() its name, a() its attributes.
package com.yandex.xplat.eventus.common

class d(private val name: String, private val attributes: Map<String, Any>) {
    fun a(): Map<String, Any> = attributes

    fun b(): String = name
}
