package com.yandex.mobile.drive.map.content.pin

import com.yandex.mobile.drive.map.content.fueling.Station
import unnamed.PinDrawer
import unnamed.PinSet

/**
 * A two-argument function object that passes the drawer list to insertStations on the given
 * StationPin, returning Unit.
 */
object PinMessageHandlerCreateStationInsertData2 :
    Function2<StationPin, @kotlin.ParameterName(name = "it")
    List<PinDrawer<PinSet<Station>, Station>>, Unit> {
  override fun invoke(p1: StationPin, p2: List<PinDrawer<PinSet<Station>,
      Station>>) = p1.insertStations(p2)
}
