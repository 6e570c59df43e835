// Stand-in for the Yandex MapKit SDK (indoor): the indoor plan of a building with its levels.
package com.yandex.mapkit.indoor

class IndoorPlan(val levels: List<IndoorLevel>, val activeLevelId: String?)
