// Stand-in for org.altbeacon.beacon.RegionViewModel (AltBeacon, served only as an AAR), obfuscated:
// n() = ranged beacons, o() = region state.
package org.altbeacon.beacon

import androidx.lifecycle.LiveData

class RegionViewModel {
    private val rangedBeacons = LiveData<Collection<Beacon>>()
    private val regionState = LiveData<Int>()

    fun n() = rangedBeacons

    fun o() = regionState
}
