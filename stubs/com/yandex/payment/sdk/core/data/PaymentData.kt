// Stand-in for the payment SDK's data types (a billing service is not rebuilt here): an error with
// its kind and message (Parcelable, as the screens hand it back under "ERROR"), a bound card, a
// payment token and an order (the payment methods are in PaymentMethod.kt).
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

class PaymentKitError(val kind: String, override val message: String?) : Exception(message), Parcelable {
    constructor(message: String) : this("unknown", message)

    override fun toString() = "PaymentKitError($kind: $message)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentKitError> {
            override fun createFromParcel(source: Parcel) = PaymentKitError(source.readString()!!, source.readString())
            override fun newArray(size: Int) = arrayOfNulls<PaymentKitError>(size)
        }
    }
}

/** A card bound to the payer, by id, masked number and payment system; a() is its id. */
data class BoundCard(val cardId: String, val account: String = "", val system: CardPaymentSystem = CardPaymentSystem.UNKNOWN) : java.io.Serializable {
    fun a(): String = cardId
}

class PaymentToken(val token: String)

class OrderInfo(val orderId: String, val orderTag: String? = null)
