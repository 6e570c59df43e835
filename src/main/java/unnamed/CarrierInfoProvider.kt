/*
 * The mobile network operator's name as TelephonyManager reports it ("" when there is none).
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

class CarrierInfoProvider(private val context: Context) {
    fun getCarrierName(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
}
