/*
 * Carries a photo path and an optional video path across Android Parcel boundaries, using a
 * creator written by hand and exposed as CREATOR.
 */
package com.yandex.mobile.drive.scan

import android.os.Parcel
import android.os.Parcelable

data class ScanResult(
    val photoPath: String,
    val videoPath: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photoPath)
        out.writeString(videoPath)
    }

    class ScanResultCreator : Parcelable.Creator<ScanResult> {

        /**
         * Reads the fields in the order writeToParcel wrote them; the !! relies on photoPath being
         * written non-null.
         */
        override fun createFromParcel(parcel: Parcel): ScanResult =
            ScanResult(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<ScanResult?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScanResult> = ScanResultCreator()
    }
}
