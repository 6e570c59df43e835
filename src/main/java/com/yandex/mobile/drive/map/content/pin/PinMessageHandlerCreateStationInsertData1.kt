package com.yandex.mobile.drive.map.content.pin

import com.yandex.mobile.drive.map.content.fueling.Station
import unnamed.PinSet

/**
 * An identity function object: invoke returns the given PinSet of stations unchanged.
 */
object PinMessageHandlerCreateStationInsertData1 :
    Function1<@kotlin.ParameterName(name = "it") PinSet<Station>, PinSet<Station>> {
  override fun invoke(p1: PinSet<Station>): PinSet<Station> = p1
}
