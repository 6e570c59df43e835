// Stand-in for org.altbeacon.beacon.RegionViewModel (AltBeacon, served only as an AAR): the ranged
// beacons and the region state.
package org.altbeacon.beacon

import androidx.lifecycle.LiveData

class RegionViewModel {
    val rangedBeacons = LiveData<Collection<Beacon>>()
    val regionState = LiveData<Int>()
}
