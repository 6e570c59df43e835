// Stand-in for the Yandex MapKit SDK (indoor): indoor plan and level changes of a map.
package com.yandex.mapkit.indoor

interface IndoorStateListener {
    fun onActiveLevelChanged(activeLevel: String)
    fun onActivePlanFocused(activePlan: IndoorPlan)
    fun onActivePlanLeft()
}
