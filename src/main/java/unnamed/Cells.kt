/*
 * The device's cell towers: CellsManager reads TelephonyManager's cell info; CellsReader turns
 * the GSM, WCDMA and LTE entries into CellInfo entries (type, identity, registered, time of the
 * reading (elapsed realtime ns), signal in dBm and timing advance).
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import io.reactivex.Scheduler

/**
 * CellsManager.getCellInfo reads TelephonyManager.allCellInfo and falls back to an empty list when
 * that is null or the call throws SecurityException, which it logs. CellsReader.collectCells then
 * maps each GSM, WCDMA or LTE cell to a CellInfo.Entry, turning unavailable numbers into nulls.
 * CellStateProvider is the interface that offers the current entries.
 */
data class CellIdentity(val countryCode: Int?, val operatorId: Int?, val id: Long?, val locationAreaCode: Int?)

/**
 * This object has the same name as android.telephony.CellInfo, so the platform class is written
 * out in full throughout this file.
 */
object CellInfo {
    enum class Type { GSM, WCDMA, LTE }

    data class Signal(val strengthDbm: Int?, val timingAdvance: Int?)

    data class Entry(val type: Type, val identity: CellIdentity, val registered: Boolean, val timestamp: Long, val signal: Signal)
}

class CellsManager private constructor(private val context: Context, private val logger: SdkLogger) {
    @SuppressLint("MissingPermission")
    fun getCellInfo(): List<android.telephony.CellInfo> = try {
        context.getSystemService(TelephonyManager::class.java)!!.allCellInfo ?: emptyList()
    } catch (e: SecurityException) {
        logger.e("CellsManager", e)
        emptyList()
    }

    companion object {
        fun create(context: Context, @Suppress("UNUSED_PARAMETER") uiScheduler: Scheduler, logger: SdkLogger) = CellsManager(context, logger)
    }
}

object CellsReader {
    /**
     * A value equal to the unavailable marker becomes null: a dbm of 2147483647 gives null, while
     * -95 is kept.
     */
    private fun Int.orNull() = takeIf { it != Int.MAX_VALUE && it != android.telephony.CellInfo.UNAVAILABLE }
    /**
     * MCC and MNC arrive as strings. A null or non-numeric string gives null, and leading zeros
     * are lost: "01" becomes 1.
     */
    private fun String?.number() = this?.toIntOrNull()

    /**
     * mapNotNull drops any other cell type, such as CDMA or NR, so the result can be shorter than
     * the input.
     */
    fun collectCells(cells: List<android.telephony.CellInfo>): List<CellInfo.Entry> = cells.mapNotNull { cell ->
        when (cell) {
            is CellInfoGsm -> cell.cellIdentity.run {
                // cid is widened to Long so that all three types share CellIdentity's id field.
                CellInfo.Entry(CellInfo.Type.GSM, CellIdentity(mccString.number(), mncString.number(), cid.orNull()?.toLong(), lac.orNull()),
                    cell.isRegistered, cell.timeStamp, CellInfo.Signal(cell.cellSignalStrength.dbm.orNull(), cell.cellSignalStrength.timingAdvance.orNull()))
            }
            is CellInfoWcdma -> cell.cellIdentity.run {
                // The WCDMA entry carries no timing advance, so that field is always null.
                CellInfo.Entry(CellInfo.Type.WCDMA, CellIdentity(mccString.number(), mncString.number(), cid.orNull()?.toLong(), lac.orNull()),
                    cell.isRegistered, cell.timeStamp, CellInfo.Signal(cell.cellSignalStrength.dbm.orNull(), null))
            }
            is CellInfoLte -> cell.cellIdentity.run {
                // LTE fills the same fields from ci and tac instead of cid and lac.
                CellInfo.Entry(CellInfo.Type.LTE, CellIdentity(mccString.number(), mncString.number(), ci.orNull()?.toLong(), tac.orNull()),
                    cell.isRegistered, cell.timeStamp, CellInfo.Signal(cell.cellSignalStrength.dbm.orNull(), cell.cellSignalStrength.timingAdvance.orNull()))
            }
            else -> null
        }
    }
}

/** The cells the SDK sees now. */
interface CellStateProvider {
    fun currentCells(): List<CellInfo.Entry>
}
