// Stand-in for the maker's chat library (com.yandex.messaging.internal.entities): an item of an
// organization (user, group or department), known by its uuid.
package com.yandex.messaging.internal.entities

open class BusinessItem(val uuid: String)
