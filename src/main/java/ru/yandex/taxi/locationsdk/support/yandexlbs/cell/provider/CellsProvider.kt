/*
 * The cells for an LBS lookup, read on the given scheduler.
 */
package ru.yandex.taxi.locationsdk.support.yandexlbs.cell.provider

import io.reactivex.Scheduler
import io.reactivex.Single
import unnamed.CellInfo
import unnamed.CellsManager
import unnamed.CellsReader

class CellsProvider(private val cellsManager: CellsManager, private val scheduler: Scheduler) {
    fun cells(): Single<List<CellInfo.Entry>> =
        Single.fromCallable { CellsReader.collectCells(cellsManager.getCellInfo()) }.subscribeOn(scheduler)
}
