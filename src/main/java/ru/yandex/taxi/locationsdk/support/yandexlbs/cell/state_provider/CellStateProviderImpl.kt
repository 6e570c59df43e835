/*
 * The cells the SDK sees now, read through the shared CellsManager.
 */
package ru.yandex.taxi.locationsdk.support.yandexlbs.cell.state_provider

import unnamed.CellStateProvider
import unnamed.CellsManager
import unnamed.CellsReader
import unnamed.TimeProvider

class CellStateProviderImpl(private val cellsManager: CellsManager, @Suppress("UNUSED_PARAMETER") timeProvider: TimeProvider) : CellStateProvider {
    override fun currentCells() = CellsReader.collectCells(cellsManager.getCellInfo())
}
