// Stand-in for the Yandex MapKit SDK (directions.driving): a plain data object with the fields the
// plugin's mappers read.
package com.yandex.mapkit.directions.driving

class Flags(
    val blocked: Any? = null,
    val hasFerries: Any? = null,
    val hasTolls: Any? = null,
    val requiresAccessPass: Any? = null,
    val forParking: Any? = null,
    val futureBlocked: Any? = null,
    val deadJam: Any? = null,
    val builtOffline: Any? = null,
    val predicted: Any? = null,
    val hasRuggedRoads: Any? = null,
    val hasFordCrossing: Any? = null,
    val hasVehicleRestrictions: Any? = null,
    val hasUnpavedRoads: Any? = null,
    val hasInPoorConditionRoads: Any? = null,
    val hasRailwayCrossing: Any? = null,
    val hasCheckpoints: Any? = null,
    val scheduledDeparture: Any? = null
)
