// Stand-in for the chat SDK's StatusAvailability (the rest of the maker's library): a user's availability;
// the backend carries it as its number (protoValue).
package com.yandex.messaging.domain.statuses

import android.os.Parcel
import android.os.Parcelable

enum class StatusAvailability : Parcelable {
    Default, Dnd, Busy, Away;

    val protoValue: Int get() = ordinal

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(ordinal)

    companion object CREATOR : Parcelable.Creator<StatusAvailability> {
        override fun createFromParcel(parcel: Parcel) = entries[parcel.readInt()]

        fun fromProto(value: Int) = entries.getOrElse(value) { Default }

        override fun newArray(size: Int): Array<StatusAvailability?> = arrayOfNulls(size)
    }
}
