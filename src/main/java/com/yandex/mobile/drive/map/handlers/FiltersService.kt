/*
 * Applies the selected filter groups to the map and publishes a query string built from the names
 * of the known filters.
 */
package com.yandex.mobile.drive.map.handlers

import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.view.MapView
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.FilterGroup
import unnamed.SuspendingFlow

class FiltersService(private val map: MapView) {
    val filtersFlow = MutableStateFlow<List<CarList.FilterDto>>(emptyList())

    private val queryFlow = MutableStateFlow<String?>(null)
    val query: SuspendingFlow<String?> = queryFlow

    fun activate(groups: List<FilterGroup>) {
        map.setActiveFilters(groups)

        val availableFilters = filtersFlow.value.associateBy { it.id }
        // With no known filters, the map filters still change, but queryFlow keeps its previous
        // value.
        if (availableFilters.isEmpty()) {
            return
        }

        val queryValue = if (groups.isEmpty()) {
            null
        } else {
            // Groups are joined by "," and names within a group by "*". For example, groups [a,b]
            // and [c] named X, Y and Z give "X*Y,Z". Unknown ids are dropped, and a null name adds
            // an empty string.
            groups.joinToString(",") { group ->
                group.ids.mapNotNull { id ->
                    availableFilters[id]
                }.joinToString("*") { it.name ?: "" }
            }
        }

        queryFlow.value = queryValue
    }

}
